/*
 * Plain enum with no fields, so its names and order are all it carries.
 */
package types;

/**
 * The data sets that the downloads screen fetches one at a time.
 */
public enum DownloadType {
    POLIGONOS,
    PERMISOS,
    SETTINGS,
    JLSV_ASOCIADAS,
    HUERTOS_APTOS
}
