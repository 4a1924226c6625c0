// Stand-in for Kotlin's Reflection.getOrCreateKotlinClass as the tree's lifecycle copies call it.
package H5;

public final class w_2 {
    private w_2() {
    }

    public static f_2 a(Class<?> jClass) {
        return new f_2(jClass);
    }
}
