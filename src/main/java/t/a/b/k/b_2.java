package t.a.b.k;

public class b_2<T, K> extends a {
}
