/*
 * Declares a document-style SOAP client interface with four operations. Each operation takes one
 * string part named msg and returns one string whose result part carries the operation's name.
 * Three of the names also end the REST paths used by the clients in this package; getAllBis does
 * not.
 */
package selverio.service.impl.repositoriobi.cliente;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(name = "RepositorioBiService2", targetNamespace = "http://webservices.example/")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT)
public interface RepositorioBiService2 {

	@javax.jws.WebMethod
	@javax.jws.WebResult(partName = "recebeAndProcessBI")
	java.lang.String recebeAndProcessBI(@javax.jws.WebParam(name = "msg", partName = "msg") java.lang.String msg);

	@javax.jws.WebMethod
	@javax.jws.WebResult(partName = "getRepositorioBICompleto")
	java.lang.String getRepositorioBICompleto(@javax.jws.WebParam(name = "msg", partName = "msg") java.lang.String msg);

	@javax.jws.WebMethod
	@javax.jws.WebResult(partName = "consultaBisDisponiveisNodo")
	java.lang.String consultaBisDisponiveisNodo(@javax.jws.WebParam(name = "msg", partName = "msg") java.lang.String msg);

	@WebMethod
	@WebResult(partName = "getAllBis")
	java.lang.String getAllBis(@WebParam(name = "msg", partName = "msg") java.lang.String msg);
}
