package dash;

/** Type of DashActivity's dashData field, which no code reads or sets. */
public final class DashData {
}
