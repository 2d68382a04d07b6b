/*
 * Imports NotaFiscalPropria documents from XML files. It reads a file's data into a map, saves the
 * item mapping rows and creates the notes from the files, and stores each note's XML text.
 * salvarXmlNfe walks a list of maps, each pairing a saved note with its source file. For each pair
 * it parses the file, turns the NFe element and the optional protNFe element back into UTF-8 text,
 * and writes both into the XMLNfePropria record for the note's identifier. That record is fetched
 * or created through the Spring-managed ServiceXMLNFePropria, which the two static helpers wrap.
 */
package selverio.service.impl.notafiscalpropria.importarnfexml;

import com.touchcomp.basementor.model.vo.CondicoesPagamento;
import com.touchcomp.basementor.model.vo.DeParaItensNotaPropria;
import com.touchcomp.basementor.model.vo.EmpresaContabilidade;
import com.touchcomp.basementor.model.vo.EmpresaFinanceiro;
import com.touchcomp.basementor.model.vo.NotaFiscalPropria;
import com.touchcomp.basementor.model.vo.OpcoesFaturamento;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementorexceptions.exceptions.impl.avaliadorexpressoes.ExceptionAvaliadorExpressoes;
import com.touchcomp.basementorspringcontext.ConfApplicationContext;
import com.touchcomp.basementorxml.model.XMLNfePropria;
import com.touchcomp.basementorxml.service.interfaces.ServiceXMLNFePropria;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionCFOPNotFound;
import selverio.exceptions.ExceptionCalculoICMS;
import selverio.exceptions.ExceptionCalculoIPI;
import selverio.exceptions.ExceptionCalculoPisCofins;
import selverio.exceptions.ExceptionCategoriaSTNotFound;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionGeracaoTitulos;
import selverio.exceptions.ExceptionParametrizacaoCtbModFiscalNotFound;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.Namespace;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.XMLOutputter;

public class CoreServiceImportarNotaPropria extends CoreService {
    
    /**
     * Each constant equals the name of one public method below.
     */
    public static final String BUSCAR_DADOS_XML = "buscarDadosXml";
    public static final String SALVAR_NFE = "salvarNfe";
    public static final String SALVAR_XML_NFE = "salvarXmlNfe";
    
    public HashMap buscarDadosXml(CoreRequestContext request) throws JDOMException, IOException, ExceptionService {
        
        File xml = (File) request.getAttribute("xml");
        
        return new UtilityImportarNotaPropria().readXml(xml);
    }
    
    public List salvarNfe(CoreRequestContext request)
            throws ExceptionDatabase, JDOMException, IOException, ExceptionService, ExceptionParametrizacaoCtbModFiscalNotFound, ExceptionCFOPNotFound,
            ExceptionCategoriaSTNotFound, ExceptionCalculoICMS, ExceptionCalculoIPI, ExceptionCalculoPisCofins, ExceptionGeracaoTitulos, ExceptionAvaliadorExpressoes {
        
        // list holds the DeParaItensNotaPropria mapping rows and files holds the XML files to
        // import; the remaining attributes are billing, payment, financial and accounting settings
        // passed unchanged to createNotaPropria.
        List<DeParaItensNotaPropria> list = (List<DeParaItensNotaPropria>) request.getAttribute("list");
        List<File> files = (List<File>) request.getAttribute("files");
        OpcoesFaturamento opcoesFaturamento = (OpcoesFaturamento) request.getAttribute("opcoesFaturamento");
        CondicoesPagamento condicaoPagamento = (CondicoesPagamento) request.getAttribute("condicaoPagamento");
        EmpresaFinanceiro empresaFinanceira = (EmpresaFinanceiro) request.getAttribute("empresaFinanceira");
        OpcoesFinanceiras opcoesFinanceira = (OpcoesFinanceiras) request.getAttribute("opcoesFinanceira");
        EmpresaContabilidade empresaContabil = (EmpresaContabilidade) request.getAttribute("empresaContabilidade");
        String parcelas = (String) request.getAttribute("parcelas");
        Short respeitarImpostos = (Short) request.getAttribute("respeitarValoresImpostos");
        List<Produto> produtosTaxaSanidadeAnimal = (List<Produto>) request.getAttribute("produtosTaxaSanidadeAnimal");
        Double percTaxaSanidadeAnimal = (Double) request.getAttribute("percTaxaSanidadeAnimal");
        
        // Every mapping row is saved before any note is created, and the same list is then passed
        // to createNotaPropria, so note creation works with the persisted rows.
        for (DeParaItensNotaPropria dePara : list) {
            
            CoreDAOFactory.getInstance().getDAODeParaItensNotaPropria().saveOrUpdate(dePara);
        }
        
        return new UtilityImportarNotaPropria().createNotaPropria(files, list, opcoesFaturamento, condicaoPagamento, empresaFinanceira, opcoesFinanceira,  empresaContabil, parcelas, respeitarImpostos, produtosTaxaSanidadeAnimal, percTaxaSanidadeAnimal);
    }    
    
    public void salvarXmlNfe(CoreRequestContext request) throws JDOMException, IOException {
        
        List<HashMap> hash = (List<HashMap>) request.getAttribute("listHash");
        
        // Each map must carry the note under the key NFE and its source file under FILE; saveXml
        // skips a map that lacks either.
        for (HashMap hashMap : hash) {
            
            NotaFiscalPropria nota = (NotaFiscalPropria) hashMap.get("NFE");
            File file = (File) hashMap.get("FILE");
            
            saveXml(nota, file);
        }
    }
    
    private void saveXml(NotaFiscalPropria nota, File xml) throws JDOMException, IOException {
        
        if (nota != null && xml != null) {
            processarArquivoXML(nota, xml);
        }
    }
    
    private void processarArquivoXML(NotaFiscalPropria vo, File xml) throws JDOMException, IOException {
        
        // The NFe and protNFe elements are looked up only as direct children of the root element
        // in this namespace.
        Namespace n = Namespace.getNamespace("http://www.portalfiscal.inf.br/nfe");
        
        SAXBuilder sb = new SAXBuilder();
        // NAO RESOLVER ENTIDADES EXTERNAS NEM DTD EXTERNO;
        sb.setFeature("http://xml.org/sax/features/external-general-entities", false);
        sb.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        sb.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        Document d = null;
        
        // A malformed file throws JDOMException here. The exception propagates out of
        // salvarXmlNfe, and entries after this one are not stored.
        d = sb.build(xml);
        
        // RECUPERAR NOTA E PROTOCOLO;
        Element inf = d.getRootElement().getChild("NFe", n);
        Element infProt = d.getRootElement().getChild("protNFe", n);
        
        ByteArrayOutputStream b;
        b = new ByteArrayOutputStream();
        // XMLOutputter without a Format writes the element in raw form and encodes it as UTF-8 by
        // default. This matches the charset used to decode the bytes below.
        new XMLOutputter().output(inf, b);
        b.flush();
        String contNota = new String(b.toByteArray(), "UTF-8");
        
        // A file without the authorization protocol keeps the note with no protocol text.
        String protocoloRec = null;
        if (infProt != null) {
            b = new ByteArrayOutputStream();
            new XMLOutputter().output(infProt, b);
            b.flush();
            protocoloRec = new String(b.toByteArray(), "UTF-8");
        }
        
        // The record is found or created by the note's identifier. The identifier is then set
        // explicitly, and both text fields are overwritten, so a repeated run for the same note
        // replaces both texts in the record it gets back.
        XMLNfePropria x = createXmlNotaPropria(vo);
        x.setIdNotaPropria(vo.getIdentificador());
        x.setConteudoXML(contNota);
        x.setConteudoAprovacao(protocoloRec);
        saveOrUpdateXMLNotaPropria(x);
    }
    
    /**
     * Looks up the service bean in the Spring context on each call and returns the XMLNfePropria
     * for the note's identifier, existing or new; the note must not be null.
     */
    public static XMLNfePropria createXmlNotaPropria(NotaFiscalPropria notaFiscalPropria) {
        
        ServiceXMLNFePropria service = ConfApplicationContext.getBean(ServiceXMLNFePropria.class);
        return service.getOrCreateXMLNfePropria(notaFiscalPropria.getIdentificador());
    }
    
    /**
     * Persists the record through the same service bean, looked up again on each call.
     */
    public static void saveOrUpdateXMLNotaPropria(XMLNfePropria x) {
        
        ServiceXMLNFePropria service = ConfApplicationContext.getBean(ServiceXMLNFePropria.class);
        service.saveOrUpdate(x);
    }
}
