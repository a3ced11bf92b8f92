/*
 * Axis client locator that builds SOAP binding stubs for the declaration-data port. Stubs point at
 * the fixed default address unless a URL is passed in, and each is tagged with the configurable
 * WSDD service name as its port name. A call to setDatosNuevoFormatoWSDDServiceName therefore has
 * to come before a stub is obtained to take effect. The generic getPort lookups route back to the
 * same stub construction, and getPorts lists the single port name.
 */
package localhost.WMFormatoNuevo.services.DatosNuevoFormato;

public class DatosNuevoFormatoServiceLocator extends org.apache.axis.client.Service implements localhost.WMFormatoNuevo.services.DatosNuevoFormato.DatosNuevoFormatoService {

    public DatosNuevoFormatoServiceLocator() {
    }

    // Use to get a proxy class for DatosNuevoFormato
    private final java.lang.String DatosNuevoFormato_address = "http://localhost:8080/WMFormatoNuevo/services/DatosNuevoFormato";

    public java.lang.String getDatosNuevoFormatoAddress() {
        return DatosNuevoFormato_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String DatosNuevoFormatoWSDDServiceName = "DatosNuevoFormato";

    public java.lang.String getDatosNuevoFormatoWSDDServiceName() {
        return DatosNuevoFormatoWSDDServiceName;
    }

    /**
     * Only stubs created afterwards get the new name; stubs already handed out keep their old port
     * name.
     */
    public void setDatosNuevoFormatoWSDDServiceName(java.lang.String name) {
        DatosNuevoFormatoWSDDServiceName = name;
    }

    public localhost.WMFormatoNuevo.services.DatosNuevoFormato.DatosNuevoFormato getDatosNuevoFormato() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            // A malformed default address is rethrown as ServiceException rather than returned as
            // null.
            endpoint = new java.net.URL(DatosNuevoFormato_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getDatosNuevoFormato(endpoint);
    }

    /**
     * Builds a stub for any given URL, so callers can reach a server other than the default; an
     * AxisFault during construction yields null, so callers must check the result before use.
     */
    public localhost.WMFormatoNuevo.services.DatosNuevoFormato.DatosNuevoFormato getDatosNuevoFormato(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            localhost.WMFormatoNuevo.services.DatosNuevoFormato.DatosNuevoFormatoSoapBindingStub _stub = new localhost.WMFormatoNuevo.services.DatosNuevoFormato.DatosNuevoFormatoSoapBindingStub(portAddress, this);
            _stub.setPortName(getDatosNuevoFormatoWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // Accepts DatosNuevoFormato or any subtype; every other interface falls through to the
            // no-stub exception below, and any failure while building the stub is wrapped in
            // ServiceException.
            if (localhost.WMFormatoNuevo.services.DatosNuevoFormato.DatosNuevoFormato.class.isAssignableFrom(serviceEndpointInterface)) {
                localhost.WMFormatoNuevo.services.DatosNuevoFormato.DatosNuevoFormatoSoapBindingStub _stub = new localhost.WMFormatoNuevo.services.DatosNuevoFormato.DatosNuevoFormatoSoapBindingStub(new java.net.URL(DatosNuevoFormato_address), this);
                _stub.setPortName(getDatosNuevoFormatoWSDDServiceName());
                return _stub;
            }
        }
        catch (java.lang.Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        // Without a port name the lookup is by interface only.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        java.lang.String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so any namespace matches, and this branch ignores
        // serviceEndpointInterface and uses the default address.
        if ("DatosNuevoFormato".equals(inputPortName)) {
            return getDatosNuevoFormato();
        }
        else  {
            // For other names a stub is built by interface and then renamed to the full QName
            // passed in.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("http://localhost:8080/WMFormatoNuevo/services/DatosNuevoFormato", "DatosNuevoFormatoService");
    }

    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        // Built lazily on the first call and reused afterwards, holding only the unqualified port
        // name.
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("DatosNuevoFormato"));
        }
        return ports.iterator();
    }

}
