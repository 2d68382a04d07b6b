/*
 * Vehicle lookups for a service layer: each public method reads one attribute from the
 * CoreRequestContext, casts it and hands it to the vehicle DAO from CoreDAOFactory, returning the
 * DAO's result unchanged. Each string constant holds the name of the method that follows it.
 */
package selverio.service.impl.veiculo;

import com.touchcomp.basementor.model.vo.ConjuntoTransportador;
import com.touchcomp.basementor.model.vo.Veiculo;

import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceVeiculo extends CoreService {

	public static final String BUSCAR_VEICULO_PRINCIPAL = "buscarVeiculoPrincipal";

	public Object buscarVeiculoPrincipal(CoreRequestContext coreRequestContext) {
		return CoreDAOFactory.getInstance().getDAOVeiculo().buscarVeiculoPrincipal((ConjuntoTransportador) coreRequestContext.getAttribute("conjuntoTransportador"));
	}

	public static final String BUSCAR_VEICULOS_NAO_PRINCIPAIS = "buscarVeiculosNaoPrincipais";

	public List<Veiculo> buscarVeiculosNaoPrincipais(CoreRequestContext coreRequestContext) {
		return CoreDAOFactory.getInstance().getDAOVeiculo().buscarVeiculosNaoPrincipais((ConjuntoTransportador) coreRequestContext.getAttribute("conjuntoTransportador"));
	}
	
	public static final String BUSCAR_VEICULO_POR_PLACA = "buscarVeiculoPorPlaca";
	
	/**
	 * The plate comes from the "veiculoPlaca" attribute and goes as is to the DAO's buscarVeiculo,
	 * while the other two methods key on "conjuntoTransportador".
	 */
	public Object buscarVeiculoPorPlaca(CoreRequestContext coreRequestContext) {
		String veiculoPlaca = (String) coreRequestContext.getAttribute("veiculoPlaca");
		return CoreDAOFactory.getInstance().getDAOVeiculo().buscarVeiculo(veiculoPlaca);
	}
	
}
