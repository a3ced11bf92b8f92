/*
 * JAX-RPC service view for the declaration-data port: it reports the default endpoint address and
 * hands out a client stub, either for that address or for a given URL.
 */
package localhost.WMFormatoNuevo.services.DatosNuevoFormato;

public interface DatosNuevoFormatoService extends javax.xml.rpc.Service {
    public java.lang.String getDatosNuevoFormatoAddress();

    public localhost.WMFormatoNuevo.services.DatosNuevoFormato.DatosNuevoFormato getDatosNuevoFormato() throws javax.xml.rpc.ServiceException;

    public localhost.WMFormatoNuevo.services.DatosNuevoFormato.DatosNuevoFormato getDatosNuevoFormato(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
