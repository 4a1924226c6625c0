// Stand-in for a play-services-appset class-init constant read by the merged accept() (not on this app's class path).
package M2;

public final class a_2 {
    public static int a = 0;

    private a_2() {
    }
}
