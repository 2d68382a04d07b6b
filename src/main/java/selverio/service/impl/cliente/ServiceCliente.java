/*
 * Exposes client operations as methods that each take a CoreRequestContext, read their inputs from
 * it by attribute name, cast them, and hand them to the client DAO from CoreDAOFactory or to a
 * UtilEstatisticasCliente helper. Each String constant holds the name of one method of this class.
 * Callers must store each attribute under the exact key and type read here, because a value of
 * another type fails its cast with ClassCastException. saveCliente is the only method that chains
 * several steps: it saves, flushes, updates the person's billing unit, then reloads.
 */
package selverio.service.impl.cliente;

import com.touchcomp.basementor.model.impl.EstatisticasGrupoPessoas;
import com.touchcomp.basementor.model.impl.EstatisticasPessoa;
import com.touchcomp.basementor.model.vo.Cliente;
import com.touchcomp.basementor.model.vo.GrupoPessoas;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.Representante;
import com.touchcomp.basementor.model.vo.TabelaCalculoFrete;
import com.touchcomp.basementor.model.vo.Transportador;
import com.touchcomp.basementor.model.vo.TransportadorRedespacho;
import com.touchcomp.basementor.model.vo.UnidadeFatCliente;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;

import java.util.HashMap;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceCliente extends CoreService{
	
	/**
	 * Each constant's value is spelled exactly like a method of this class, so renaming either one
	 * breaks the match.
	 */
	public static final String FIND_ESTATISTICAS_CLIENTE = "findEstatisticasCliente";
	public static final String FIND_ESTATISTICAS_GRUPO_PESSOAS_CLIENTE = "findEstatisticasGrupoPessoasCliente";	
	public static final String SINC_REG_TAB_PR_CLIENTE_GR_CIDADES = "sincRegTabPRClienteGrCidades";
	public static final String FIND_UNIDADE_FAT_CLIENTE_CNPJ_IE = "findUnidadeFatClienteCNPJIE";
	public static final String FIND_PRODUTOS_SEM_GIRO_CLIENTE = "findProdutosSemGiroCliente";
	public static final String FIND_PRODUTOS_NUNCA_COMPRADOS_CLIENTE = "findProdutosNuncaCompradosCliente";

	
	/**
	 * Reads a Pessoa under "pessoa" and a Short flag under "incluirChequesAnalise", and a fresh
	 * UtilEstatisticasCliente builds the statistics for that person.
	 */
	public EstatisticasPessoa findEstatisticasCliente(CoreRequestContext cq) throws ExceptionService, ExceptionDatabase {
		Pessoa pessoa = (Pessoa) cq.getAttribute("pessoa");
		Short incluirCheques = (Short) cq.getAttribute("incluirChequesAnalise");
		return new UtilEstatisticasCliente().getValoresAbaEstatistica(pessoa, incluirCheques);
	}
	
	/**
	 * Uses the same flag key as findEstatisticasCliente, but the subject is a GrupoPessoas stored
	 * under "grupoPessoa", which selects the group overload of getValoresAbaEstatistica.
	 */
	public EstatisticasGrupoPessoas findEstatisticasGrupoPessoasCliente(CoreRequestContext cq) throws ExceptionService, ExceptionDatabase {
		GrupoPessoas grupoPessoa = (GrupoPessoas) cq.getAttribute("grupoPessoa");
		Short incluirCheques = (Short) cq.getAttribute("incluirChequesAnalise");
		return new UtilEstatisticasCliente().getValoresAbaEstatistica(grupoPessoa, incluirCheques);
	}
	
	/**
	 * Reads no attributes from cq and returns the DAO's string unchanged.
	 */
	public String sincRegTabPRClienteGrCidades(CoreRequestContext cq) throws ExceptionService, ExceptionDatabase {return CoreDAOFactory.getInstance().getDAOCliente().sincRegTabPRClienteGrCidadesO();}
	
	public UnidadeFatCliente findUnidadeFatClienteCNPJIE(CoreRequestContext cq) throws ExceptionService, ExceptionDatabase {
		String cnpj = (String) cq.getAttribute("cnpj");
		String ie = (String) cq.getAttribute("ie");
		// CNPJ and IE are passed to the DAO exactly as stored in the request, with no cleanup
		// here.
		return CoreDAOFactory.getInstance().getDAOCliente().findUnidadeFatClienteCNPJIE(cnpj, ie);
	}
	
	public List<HashMap> findProdutosSemGiroCliente(CoreRequestContext cq) throws ExceptionService, ExceptionDatabase {		
		Long idCliente = (Long) cq.getAttribute("idCliente");
		Long idEmpresa = (Long) cq.getAttribute("idEmpresa");
		Long idEspecie = (Long) cq.getAttribute("idEspecie");
		Long idSubespecie = (Long) cq.getAttribute("idSubespecie");
		Integer numeroDias = (Integer) cq.getAttribute("numeroDias");
		Integer nrMaxRegistros = (Integer) cq.getAttribute("nrMaxRegistros");
		// The DAO takes numeroDias second and idEmpresa third, which differs from the order the
		// values are read above, so keep this argument order if either signature changes.
		return CoreDAOFactory.getInstance().getDAOCliente().findProdutosSemGiroCliente(idCliente, numeroDias, idEmpresa, nrMaxRegistros, idEspecie, idSubespecie);
	}
	
	public List<HashMap> findProdutosNuncaCompradosCliente(CoreRequestContext cq) throws ExceptionService, ExceptionDatabase {		
		Long idCliente = (Long) cq.getAttribute("idCliente");
		Long idEmpresa = (Long) cq.getAttribute("idEmpresa");
		Long idEspecie = (Long) cq.getAttribute("idEspecie");
		Long idSubespecie = (Long) cq.getAttribute("idSubespecie");
		Integer nrMaxRegistros = (Integer) cq.getAttribute("nrMaxRegistros");
		// Reads the same keys as findProdutosSemGiroCliente except numeroDias, and passes
		// idEmpresa second to the DAO.
		return CoreDAOFactory.getInstance().getDAOCliente().findProdutosNuncaCompradosCliente(idCliente, idEmpresa, nrMaxRegistros, idEspecie, idSubespecie);
	}
	
	public static String FIND_CLIENTE_FATURAMENTO = "findClienteFaturamento";
	
        public Object findClienteFaturamento(CoreRequestContext request) throws ExceptionDatabase {
            // Here "pessoa" holds a Long id, whereas findEstatisticasCliente reads a Pessoa object
            // under the same key.
            Long pessoa = (Long) request.getAttribute("pessoa");
            return CoreDAOFactory.getInstance().getDAOCliente().findClienteFaturamento(pessoa);
        }       
        
	public static String FIND_CLIENTE_POR_CPF_CNPJ = "pesquisarClienteCpfCpnj";
        public static final String ATUALIZAR_TRANSPORTADOR_REDESPACHO_REPRESENTANTE_CLIENTE = "atualizarTransportadorRedespachoRepresentanteCliente";

        /**
         * Declares no checked exceptions, unlike the other request methods in this class.
         */
        public Object pesquisarClienteCpfCpnj(CoreRequestContext request) {
            String cnpjCpf = (String) request.getAttribute("cnpjCpf");
            return CoreDAOFactory.getInstance().getDAOCliente().pesquisarClienteCpfCpnj(cnpjCpf);
        }       
        
        public void atualizarTransportadorRedespachoRepresentanteCliente(CoreRequestContext request) {
            Integer tipo = (Integer) request.getAttribute("TIPO");  //  1 atualiza somente os clientes que estão com transportador nulo, com redespacho nulo ou com representante nulo. 
                                                                    //	2 atualiza todos os clientes que tem o transportador atual, com redespacho atual ou com representante atual. 
                                                                    //      quando tipo 2, transportadorNova pode ser vazio, RedespachoNova pode ser vazio e/ou RepresentanteNova pode ser vazio.
            Transportador transportadorAtual = (Transportador) request.getAttribute("TRANSPORTADOR_ATUAL");
            // These keys are upper case, unlike the camel-case keys read elsewhere in this class,
            // and each ATUAL/NOVA pair works under the tipo rule above.
            Transportador transportadorNova = (Transportador) request.getAttribute("TRANSPORTADOR_NOVA");
            TransportadorRedespacho redespachoAtual = (TransportadorRedespacho) request.getAttribute("REDESPACHO_ATUAL");
            TransportadorRedespacho redespachoNova = (TransportadorRedespacho) request.getAttribute("REDESPACHO_NOVA");
            Representante representanteAtual = (Representante) request.getAttribute("REPRESENTANTE_ATUAL");
            Representante representanteNova = (Representante) request.getAttribute("REPRESENTANTE_NOVA");
            List<UnidadeFederativa> listaUf = (List<UnidadeFederativa>) request.getAttribute("LISTA_UF");
            TabelaCalculoFrete tabelaFrete = (TabelaCalculoFrete) request.getAttribute("TABELA_FRETE");

            // All nine values are forwarded in this order without null checks, so any that are
            // absent from the request reach the DAO as null.
            CoreDAOFactory.getInstance().getDAOCliente().atualizarTransportadorRedespachoRepresentanteCliente(tipo, transportadorAtual, transportadorNova, redespachoAtual, redespachoNova, representanteAtual, representanteNova, listaUf, tabelaFrete);
        }
	
	public static String SAVE_CLIENTE = "saveCliente";
	/**
	 * Saves the Cliente stored under "cliente" and returns a copy loaded again by its identifier.
	 */
	public Cliente saveCliente(CoreRequestContext r) throws ExceptionService, ExceptionDatabase{
            Cliente c = (Cliente) r.getAttribute("cliente");

            // The return value of simpleSave replaces c, so the identifier and Pessoa used below
            // come from the saved instance.
            c = (Cliente) simpleSave(CoreDAOFactory.getInstance().getDAOCliente(), c);

            // Flushes the session from CoreBdUtil so the save's pending SQL is sent before the
            // billing-unit update works on the same person.
            CoreBdUtil.getInstance().getSession().flush();

            CoreDAOFactory.getInstance().getDAOPessoa().atualizarUnidadeFat(c.getPessoa());

            // Returns the Cliente found by primary key after atualizarUnidadeFat has run, not the
            // instance that simpleSave returned.
            return (Cliente) simpleFindByPrimaryKey(CoreDAOFactory.getInstance().getDAOCliente(), c.getIdentificador());
	}
	
		
}
