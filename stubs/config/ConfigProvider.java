// Stand-in for an unidentified library config provider type that R8 merged into ResultDispatcher (kind 17, field type only).
package config;

public interface ConfigProvider {
}
