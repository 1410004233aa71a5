package t.a.b.k;

public class a {
}
