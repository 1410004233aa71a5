package t.a.b.k;

public class c extends a {
}
