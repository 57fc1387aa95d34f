package h9;

public interface b_2<T> extends c_2 {
    boolean a(Object arg);

    /**
     * Redeclaring hashCode does not force an override; Object's version satisfies it.
     */
    @Override
    int hashCode();
}
