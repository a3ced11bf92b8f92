/*
 * Sends the four customs queries to a remote SOAP service and returns their replies as Java
 * collections. The static block fills _operations once, giving each operation its parameters and
 * return type. Each public method boxes its arguments into an Object array and passes its slot
 * number to _invoke. _invoke builds a Call through createCall from the settings cached on the
 * Stub, sends it, rethrows a returned RemoteException and converts the reply to the slot's return
 * class. A method's index, its argument order and its slot's parameter list must all agree.
 */
package localhost.WMFormatoNuevo.services.DatosNuevoFormato;

/**
 * Axis client stub for the DatosNuevoFormato port: each operation is an RPC/encoded call to the
 * endpoint given by the Locator.
 */
public class DatosNuevoFormatoSoapBindingStub extends org.apache.axis.client.Stub implements localhost.WMFormatoNuevo.services.DatosNuevoFormato.DatosNuevoFormato {
    /**
     * Namespace of every operation name the stub sends; the Locator test also expects the service
     * QName to be built from it.
     */
    static final java.lang.String NAMESPACE = "http://localhost:8080/WMFormatoNuevo/services/DatosNuevoFormato";

    /**
     * Indexed by the op number each public method passes to _invoke; it is filled in the static
     * initializer, before any stub can call _invoke.
     */
    static org.apache.axis.description.OperationDesc [] _operations;

    static {
        // One slot per operation, so adding an operation means growing this array and passing the
        // new index from its method.
        _operations = new org.apache.axis.description.OperationDesc[4];
        // Names and classes pair up by position and follow the order in which getDatosNuevoFormato
        // builds its argument array; the reply is the Apache SOAP Map type, read back as a
        // HashMap.
        _operations[0] = _initOperationDesc("getDatosNuevoFormato",
            new java.lang.String[] {"sad_ref_year", "sad_ref_cuo", "sad_ref_ser", "sad_ref_nbr", "xNit", "key_dec"},
            new java.lang.Class[] {java.lang.String.class, java.lang.String.class, java.lang.String.class, int.class, java.lang.String.class, java.lang.String.class},
            new javax.xml.namespace.QName("http://xml.apache.org/xml-soap", "Map"), java.util.HashMap.class);
        // Returns a Vector; the tests read each element as a String[] describing one attached
        // document.
        _operations[1] = _initOperationDesc("getDocumentosAdjuntosNuevo",
            new java.lang.String[] {"sad_ref_year", "sad_ref_cuo", "key_dec", "key_nber"},
            new java.lang.Class[] {java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class},
            new javax.xml.namespace.QName("http://xml.apache.org/xml-soap", "Vector"), java.util.Vector.class);
        // Returns a Vector with one element per item, each a String[][] of tax rows; the tests
        // also get an empty table back for an item with no taxes.
        _operations[2] = _initOperationDesc("getImpuestosItemsNuevoFormato",
            new java.lang.String[] {"sad_ref_year", "sad_ref_cuo", "key_dec", "key_nber", "sad_itm_total"},
            new java.lang.Class[] {java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, int.class},
            new javax.xml.namespace.QName("http://xml.apache.org/xml-soap", "Vector"), java.util.Vector.class);
        // Declared as a SOAP array and converted to String[][], one row per item.
        _operations[3] = _initOperationDesc("getItemsNuevoFormato",
            new java.lang.String[] {"sad_ref_year", "sad_ref_cuo", "key_dec", "key_nber", "sad_itm_total", "sad_flw"},
            new java.lang.Class[] {java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, int.class, java.lang.String.class},
            org.apache.axis.Constants.SOAP_ARRAY, java.lang.String[][].class);
    }

    /**
     * Builds one RPC/encoded operation description. Each parameter is typed xsd:int when its class
     * is int and xsd:string otherwise, so sad_ref_nbr and sad_itm_total go out as integers and all
     * other parameters as strings. Parameters use unqualified names, and the reply element is the
     * operation name plus "Return", for example getItemsNuevoFormatoReturn.
     */
    private static org.apache.axis.description.OperationDesc _initOperationDesc(java.lang.String name, java.lang.String[] paramNames, java.lang.Class[] paramClasses, javax.xml.namespace.QName returnType, java.lang.Class returnClass) {
        org.apache.axis.description.OperationDesc oper = new org.apache.axis.description.OperationDesc();
        oper.setName(name);
        for (int i = 0; i < paramNames.length; i++) {
            javax.xml.namespace.QName paramType = paramClasses[i] == int.class ? org.apache.axis.Constants.XSD_INT : org.apache.axis.Constants.XSD_STRING;
            // Every parameter is input only; the two false flags keep it in the SOAP body rather
            // than in a header.
            oper.addParameter(new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", paramNames[i]), org.apache.axis.description.ParameterDesc.IN, paramType, paramClasses[i], false, false));
        }
        oper.setReturnType(returnType);
        oper.setReturnClass(returnClass);
        oper.setReturnQName(new javax.xml.namespace.QName("", name + "Return"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        return oper;
    }

    /**
     * Only stores the endpoint, so no connection is made here; a null URL is accepted and fails
     * later in _invoke. With a null service, a new Axis Service is created.
     */
    public DatosNuevoFormatoSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        if (service == null) {
            super.service = new org.apache.axis.client.Service();
        } else {
            super.service = service;
        }
        super.cachedEndpoint = endpointURL;
    }

    /**
     * Copies the settings cached on the Stub onto a new Call: session flag, credentials, endpoint,
     * timeout and port name. Each is applied only when it has been set, so otherwise the Call
     * keeps its own defaults. Any Throwable thrown while doing so, checked or not, is wrapped in
     * an AxisFault.
     */
    protected org.apache.axis.client.Call createCall() throws java.rmi.RemoteException {
        try {
            org.apache.axis.client.Call _call = super._createCall();
            if (super.maintainSessionSet) {
                _call.setMaintainSession(super.maintainSession);
            }
            if (super.cachedUsername != null) {
                _call.setUsername(super.cachedUsername);
            }
            if (super.cachedPassword != null) {
                _call.setPassword(super.cachedPassword);
            }
            if (super.cachedEndpoint != null) {
                _call.setTargetEndpointAddress(super.cachedEndpoint);
            }
            if (super.cachedTimeout != null) {
                _call.setTimeout(super.cachedTimeout);
            }
            if (super.cachedPortName != null) {
                _call.setPortName(super.cachedPortName);
            }
            // Every cached property is copied, so properties set on the stub apply to each later
            // call.
            java.util.Enumeration keys = super.cachedProperties.keys();
            while (keys.hasMoreElements()) {
                java.lang.String key = (java.lang.String) keys.nextElement();
                _call.setProperty(key, super.cachedProperties.get(key));
            }
            return _call;
        }
        catch (java.lang.Throwable _t) {
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    /**
     * Sends operation number op with the given arguments and returns the reply converted to the
     * operation's return class.
     */
    private java.lang.Object _invoke(int op, java.lang.Object[] args) throws java.rmi.RemoteException {
        // Checked before a Call is built, so a stub without an endpoint fails with
        // NoEndPointException without sending anything.
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        // The operation description gives Axis the parameter types used to encode args and the
        // reply type, so it must be set before invoke.
        _call.setOperation(_operations[op]);
        // A SOAPAction header is sent, with an empty value.
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        // The qualified operation name becomes the RPC body element the service dispatches on.
        _call.setOperationName(new javax.xml.namespace.QName(NAMESPACE, _operations[op].getName()));

        setRequestHeaders(_call);
        setAttachments(_call);
        // args are encoded in order against the operation's parameter list, so their count and
        // order must match it.
        java.lang.Object _resp = _call.invoke(args);

        // Axis can return a RemoteException as the result instead of throwing it; it is rethrown
        // here so callers see a failure instead of a value.
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        extractAttachments(_call);
        // Converts the decoded reply to the operation's return class, for example a SOAP array
        // into String[][], so the cast in each public method holds.
        return org.apache.axis.utils.JavaUtils.convert(_resp, _operations[op].getReturnClass());
    }

    public java.util.HashMap getDatosNuevoFormato(java.lang.String sad_ref_year, java.lang.String sad_ref_cuo, java.lang.String sad_ref_ser, int sad_ref_nbr, java.lang.String xNit, java.lang.String key_dec) throws java.rmi.RemoteException {
        // The int is boxed because the argument array holds objects; index 0 selects the
        // description with six parameters in this order.
        return (java.util.HashMap) _invoke(0, new java.lang.Object[] {sad_ref_year, sad_ref_cuo, sad_ref_ser, new java.lang.Integer(sad_ref_nbr), xNit, key_dec});
    }

    public java.util.Vector getDocumentosAdjuntosNuevo(java.lang.String sad_ref_year, java.lang.String sad_ref_cuo, java.lang.String key_dec, java.lang.String key_nber) throws java.rmi.RemoteException {
        return (java.util.Vector) _invoke(1, new java.lang.Object[] {sad_ref_year, sad_ref_cuo, key_dec, key_nber});
    }

    public java.util.Vector getImpuestosItemsNuevoFormato(java.lang.String sad_ref_year, java.lang.String sad_ref_cuo, java.lang.String key_dec, java.lang.String key_nber, int sad_itm_total) throws java.rmi.RemoteException {
        // Index 2 has five parameters; sad_itm_total is boxed to match its xsd:int type.
        return (java.util.Vector) _invoke(2, new java.lang.Object[] {sad_ref_year, sad_ref_cuo, key_dec, key_nber, new java.lang.Integer(sad_itm_total)});
    }

    public java.lang.String[][] getItemsNuevoFormato(java.lang.String sad_ref_year, java.lang.String sad_ref_cuo, java.lang.String key_dec, java.lang.String key_nber, int sad_itm_total, java.lang.String sad_flw) throws java.rmi.RemoteException {
        // Index 3 takes the same arguments as index 2 plus sad_flw, and returns a String[][] of
        // item rows.
        return (java.lang.String[][]) _invoke(3, new java.lang.Object[] {sad_ref_year, sad_ref_cuo, key_dec, key_nber, new java.lang.Integer(sad_itm_total), sad_flw});
    }

}
