// Stand-in for cardview's CardViewImpl (package-private), as merged into app.helpers.CompatHelper.
package card;

public interface CardViewImpl {
}
