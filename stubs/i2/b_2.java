// Stand-in for cardview's CardViewImpl as merged into app.helpers.CompatHelper (pairing of the obfuscated interfaces unverified).
package i2;

public interface b_2 {
}
