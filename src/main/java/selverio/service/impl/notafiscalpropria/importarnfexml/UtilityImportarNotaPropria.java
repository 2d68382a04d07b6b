/*
 * Imports NF-e XML files as own-issue invoices. readXml parses one file and, inside its infNFe
 * element, resolves the recipient to a Cliente, the issuer to an Empresa and each item code to a
 * code-mapping entry. createNotaPropria parses each file again and builds the invoice through
 * UtilityProcessarNota with the given mappings and options. It then links payment info and titles
 * back to the invoice and saves it. Database lookups go through the current Hibernate session, and
 * XML records go through the Spring bean ServiceXMLNFePropria.
 */
package selverio.service.impl.notafiscalpropria.importarnfexml;

import com.touchcomp.basementor.model.vo.Cliente;
import com.touchcomp.basementor.model.vo.CondicoesPagamento;
import com.touchcomp.basementor.model.vo.DeParaItensNotaPropria;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaContabilidade;
import com.touchcomp.basementor.model.vo.EmpresaFinanceiro;
import com.touchcomp.basementor.model.vo.InfPagamentoNfPropria;
import com.touchcomp.basementor.model.vo.NotaFiscalPropria;
import com.touchcomp.basementor.model.vo.OpcoesFaturamento;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.Titulo;
import com.touchcomp.basementorexceptions.exceptions.impl.avaliadorexpressoes.ExceptionAvaliadorExpressoes;
import com.touchcomp.basementorspringcontext.ConfApplicationContext;
import com.touchcomp.basementorxml.model.XMLNfePropria;
import com.touchcomp.basementorxml.service.interfaces.ServiceXMLNFePropria;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionCFOPNotFound;
import selverio.exceptions.ExceptionCalculoICMS;
import selverio.exceptions.ExceptionCalculoIPI;
import selverio.exceptions.ExceptionCalculoPisCofins;
import selverio.exceptions.ExceptionCategoriaSTNotFound;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionGeracaoTitulos;
import selverio.exceptions.ExceptionParametrizacaoCtbModFiscalNotFound;
import selverio.exceptions.ExceptionService;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.Namespace;
import org.jdom2.input.SAXBuilder;

public class UtilityImportarNotaPropria {

    /**
     * Every element lookup uses this NF-e namespace; elements written without it are not found,
     * and getChild returns null for them.
     */
    Namespace n = Namespace.getNamespace("http://www.portalfiscal.inf.br/nfe");

    /**
     * Expects the root element to have an NFe child that holds infNFe. The returned map has keys
     * CLIENTE, EMITENTE and PRODUTOS. The client is resolved first because the product lookups
     * depend on it.
     */
    public HashMap readXml(File xml) throws JDOMException, IOException, ExceptionService {
        SAXBuilder sb = new SAXBuilder();
        // external entities and DTDs are not resolved
        sb.setFeature("http://xml.org/sax/features/external-general-entities", false);
        sb.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        sb.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        Document d = null;
        d = sb.build(xml);
        // getChild returns null for a missing element, so a file of another shape fails here with
        // a NullPointerException rather than an ExceptionService.
        Element inf = d.getRootElement().getChild("NFe", n).getChild("infNFe", n);
        HashMap h = new HashMap();
        Cliente cliente = findDestinatario(inf);
        h.put("CLIENTE", cliente);
        Empresa empresa = findEmitente(inf);
        h.put("EMITENTE", empresa);
        h.put("PRODUTOS", findProdutos(inf, cliente));
        return h;
    }

    Cliente findDestinatario(Element inf) throws ExceptionService {
        String cnpj = "";
        // Uses the CNPJ when present, else the CPF; both are matched against the same cnpj field.
        // If dest has neither, getText is called on null.
        if (inf.getChild("dest", n).getChild("CNPJ", n) != null) {
            cnpj = inf.getChild("dest", n).getChild("CNPJ", n).getText();
        } else {
            cnpj = inf.getChild("dest", n).getChild("CPF", n).getText();
        }
        String hql = " select c from Cliente c where c.pessoa.complemento.cnpj = :cnpj";
        // uniqueResult throws when more than one client shares the number; no match leads to the
        // ExceptionService below.
        Cliente cliente = (Cliente) CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setText("cnpj", cnpj).uniqueResult();
        if (cliente == null) {
            throw new ExceptionService("Cliente não Encontrado com o CNPJ: " + cnpj);
        }
        return cliente;
    }

    /**
     * Same lookup as findDestinatario, applied to the emit element and to Empresa.
     */
    Empresa findEmitente(Element inf) throws ExceptionService {
        String cnpj = "";
        if (inf.getChild("emit", n).getChild("CNPJ", n) != null) {
            cnpj = inf.getChild("emit", n).getChild("CNPJ", n).getText();
        } else {
            cnpj = inf.getChild("emit", n).getChild("CPF", n).getText();
        }
        String hql = " select e from Empresa e where e.pessoa.complemento.cnpj = :cnpj";
        Empresa empresa = (Empresa) CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setText("cnpj", cnpj).uniqueResult();
        if (empresa == null) {
            throw new ExceptionService("Emitente não Cadastrado com o CNPJ: " + cnpj);
        }
        return empresa;
    }

    /**
     * Produces one entry per det element, in document order. Repeated codes yield separate list
     * entries, which can be the same loaded object.
     */
    private List<DeParaItensNotaPropria> findProdutos(Element inf, Cliente cliente) {
        List<DeParaItensNotaPropria> deParaNota = new ArrayList<DeParaItensNotaPropria>();
        List lista = inf.getChildren("det", n);
        for (Object object : lista) {
            Element det = (Element) object;
            String codigo = det.getChild("prod", n).getChild("cProd", n).getText();
            String descricao = det.getChild("prod", n).getChild("xProd", n).getText();
            DeParaItensNotaPropria dePara = findParaNotaPropria(codigo, descricao, cliente);
            deParaNota.add(dePara);
        }
        return deParaNota;
    }

    /**
     * Resolves in three steps: a mapping for this code and client, then any mapping for the code
     * alone, then a new unsaved one. In every step the description is overwritten with the XML's
     * xProd.
     */
    private DeParaItensNotaPropria findParaNotaPropria(String codigo, String descricao, Cliente cliente) {
        String hql = " from DeParaItensNotaPropria dePara "
                + " where "
                + " dePara.codigo = :codigo "
                + " and "
                + " dePara.cliente = :cliente ";

        List aux = CoreBdUtil.getInstance().getSession().createQuery(hql).setText("codigo", codigo)
                .setEntity("cliente", cliente).list();
        if ((aux != null) && (!aux.isEmpty())) {
            // The query has no ORDER BY, so when several mappings match, which one comes first is
            // not defined.
            DeParaItensNotaPropria dePara = (DeParaItensNotaPropria) aux.get(0);
            dePara.setDescricao(descricao);
            return dePara;
        } else {
            hql = " from DeParaItensNotaPropria dePara "
                    + " where "
                    + " dePara.codigo = :codigo ";

            aux = CoreBdUtil.getInstance().getSession().createQuery(hql).setText("codigo", codigo).list();
            if ((aux != null) && (!aux.isEmpty())) {
                DeParaItensNotaPropria dePara = (DeParaItensNotaPropria) aux.get(0);
                dePara.setDescricao(descricao);
                // A mapping found under another client is reassigned to this client on the loaded
                // object.
                dePara.setCliente(cliente);
                return dePara;
            } else {
                // New entry, not saved here, with only code, description and client set.
                DeParaItensNotaPropria dePara = new DeParaItensNotaPropria();
                dePara.setCodigo(codigo);
                dePara.setDescricao(descricao);
                dePara.setCliente(cliente);
                return dePara;
            }
        }
    }

    /**
     * Processes the files in order, saving each invoice before the next file is parsed. The result
     * list holds one map per file, with keys NFE for the saved invoice and FILE for its source.
     */
    public List createNotaPropria(
            List<File> files,
            List<DeParaItensNotaPropria> deParas,
            OpcoesFaturamento opcoesFaturamento,
            CondicoesPagamento condicaoPagamento,
            EmpresaFinanceiro empresaFinceira,
            OpcoesFinanceiras opcoesFinanceira,
            EmpresaContabilidade empresaContabil,
            String parcelas,
            Short respeitarImpostos,
            List<Produto> produtosTaxaSanidadeAnimal,
            Double percTaxaSanidadeAnimal)
            throws JDOMException, IOException, ExceptionService,
            ExceptionParametrizacaoCtbModFiscalNotFound, ExceptionDatabase,
            ExceptionCFOPNotFound, ExceptionCategoriaSTNotFound,
            ExceptionCalculoICMS, ExceptionCalculoIPI,
            ExceptionCalculoPisCofins, ExceptionGeracaoTitulos, ExceptionAvaliadorExpressoes {
        List aux = new ArrayList();
        for (File xml : files) {
            SAXBuilder sb = new SAXBuilder();
            // external entities and DTDs are not resolved
            sb.setFeature("http://xml.org/sax/features/external-general-entities", false);
            sb.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            sb.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            Document d = null;

            d = sb.build(xml);

            NotaFiscalPropria nota = new UtilityProcessarNota().getProcessarNota(d, deParas,
                    opcoesFaturamento, condicaoPagamento, empresaFinceira,
                    opcoesFinanceira, empresaContabil, parcelas, respeitarImpostos, produtosTaxaSanidadeAnimal, percTaxaSanidadeAnimal);
            // Sets the back-references from payment info to invoice and from titles to payment
            // info before saving, so each child points at its parent.
            for (InfPagamentoNfPropria inf : nota.getInfPagamentoNfPropria()) {
                inf.setNotaFiscalPropria(nota);
                for (Titulo t : inf.getTitulos()) {
                    t.setInfPagamentoNfPropria(inf);
                }
            }
            // The object returned by saveOrUpdate replaces nota, so the result map holds what the
            // DAO gave back.
            nota = (NotaFiscalPropria) CoreDAOFactory.getInstance().getDAONotaFiscalPropria().saveOrUpdate(nota);
            HashMap hash = new HashMap();
            hash.put("NFE", nota);
            hash.put("FILE", xml);
            aux.add(hash);
        }
        return aux;
    }

    /**
     * Delegates to the Spring bean's getOrCreateXMLNfePropria, keyed by the invoice's identifier.
     */
    public static XMLNfePropria createXmlNotaPropria(NotaFiscalPropria notaFiscalPropria) {
        ServiceXMLNFePropria service = ConfApplicationContext.getBean(ServiceXMLNFePropria.class);
        return service.getOrCreateXMLNfePropria(notaFiscalPropria.getIdentificador());
    }

    public static void saveOrUpdateXMLNotaPropria(XMLNfePropria x) {
        ServiceXMLNFePropria service = ConfApplicationContext.getBean(ServiceXMLNFePropria.class);
        service.saveOrUpdate(x);
    }

    /**
     * Returns true when an import parametrization row exists; uniqueResult throws when there is
     * more than one row.
     */
    public boolean verificarExistenciaParametrizacaoNfe() {
        String hql = " select p  from ParametrizacaoImportacaoNfePropria p ";
        Object obj = CoreBdUtil.getInstance().getSession().createQuery(hql).uniqueResult();
        if (obj != null) {
            return true;
        } else {
            return false;
        }
    }
}
