package util;

/** Holds the screen a retry callback (app.ads2.MultiCallback, SwitchingCallback) acts on. */
public final class Holder {
    public final Object owner;

    public Holder(Object owner) {
        this.owner = owner;
    }
}
