// Stand-in for an unidentified Firebase registrar interface that R8 merged into app.ui.MultiCallback (no method survives).
package registry;

public interface RegistrarHook {
}
