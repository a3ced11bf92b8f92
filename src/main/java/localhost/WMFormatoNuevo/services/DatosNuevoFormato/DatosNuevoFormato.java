/*
 * Declares the remote operations of the declaration-data SOAP service. One call returns a
 * declaration's header as a map, keyed by year, office, serial and number. Three further calls use
 * the declarant code and key number from that header to fetch attached documents, per-item taxes
 * and item rows.
 */
package localhost.WMFormatoNuevo.services.DatosNuevoFormato;

public interface DatosNuevoFormato extends java.rmi.Remote {
    public java.util.HashMap getDatosNuevoFormato(java.lang.String sad_ref_year, java.lang.String sad_ref_cuo, java.lang.String sad_ref_ser, int sad_ref_nbr, java.lang.String xNit, java.lang.String key_dec) throws java.rmi.RemoteException;
    public java.util.Vector getDocumentosAdjuntosNuevo(java.lang.String sad_ref_year, java.lang.String sad_ref_cuo, java.lang.String key_dec, java.lang.String key_nber) throws java.rmi.RemoteException;
    public java.util.Vector getImpuestosItemsNuevoFormato(java.lang.String sad_ref_year, java.lang.String sad_ref_cuo, java.lang.String key_dec, java.lang.String key_nber, int sad_itm_total) throws java.rmi.RemoteException;
    public java.lang.String[][] getItemsNuevoFormato(java.lang.String sad_ref_year, java.lang.String sad_ref_cuo, java.lang.String key_dec, java.lang.String key_nber, int sad_itm_total, String sad_flw) throws java.rmi.RemoteException;
}
