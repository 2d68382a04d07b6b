/*
 * Imports a BusinessIntelligence from its serialized XML form, rebuilds its internal links and
 * saves it. Input arrives as a TEMPBICompleto carrying hex text, as an XML file, or as hex text in
 * bytes or a file. Hex input is decoded and passed to importarDataBI(byte[]), which parses it
 * using the local version code. The TEMPBICompleto and XML file paths clear ids with nullIdsBean,
 * while the binary paths do not. Every path ends in doAfterImport, which sets the company, active
 * flag and formats, links each child to its parent and saves once.
 */
package selverio.utilities.impl.importexportbi;

import com.touchcomp.basementor.model.vo.BusinessIntConsSQL;
import com.touchcomp.basementor.model.vo.BusinessIntelligence;
import com.touchcomp.basementor.model.vo.BusinessIntelligenceDados;
import com.touchcomp.basementor.model.vo.BusinessIntelligenceFiles;
import com.touchcomp.basementor.model.vo.BusinessIntelligenceFormGer;
import com.touchcomp.basementor.model.vo.BusinessJavaClassCode;
import com.touchcomp.basementor.model.vo.CheckNodeBI;
import com.touchcomp.basementor.model.vo.ClasseModeloBI;
import com.touchcomp.basementor.model.vo.DadoAdicionalBI;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.FormatoGeracaoBI;
import com.touchcomp.basementor.model.vo.OrderNodeBI;
import com.touchcomp.basementor.model.vo.ValorFixoDadoAdicional;
import com.touchcomp.basementor.model.vo.WhereNodeBI;
import com.touchcomp.basementortools.tools.reflections.ToolReflections;
import com.touchcomp.touchvomodel.webservices.touch.output.TEMPBICompleto;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionService;
import selverio.properties.LocalProperties;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.utilities.CoreUtilityFactory;

import org.apache.commons.codec.binary.Hex;

class AuxImportBi {

    /**
     * The hex text is decoded to bytes. A null arquivoBI fails at toCharArray and invalid hex
     * fails in decodeHex, and both are wrapped in ExceptionService. Version, serial and control
     * numbers from h overwrite the parsed values.
     */
    public BusinessIntelligence importarDataBI(TEMPBICompleto h, Empresa emp) throws ExceptionService {
        try {
            String serial = h.getSerialBI();
            Long numeroVersao = h.getNumeroVersao();
            String numeroControle = h.getNumeroControle();
            Long numeroVersaoRep = h.getNumeroVersaoRep();
            String conteudo = h.getArquivoBI();
            byte[] content = Hex.decodeHex(conteudo.toCharArray());
            BusinessIntelligence b = importarDataBI(content);
            b.setAtivo((short) 1);
            b.setNumeroVersao(numeroVersao);
            b.setNumeroVersaoRep(numeroVersaoRep);
            b.setSerialLocalBI(serial);
            b.setNumeroControle(numeroControle);
            // Class names stored in the XML are converted by ToolReflections.toModelVOClass into
            // current canonical names. This covers the model class and every DadoAdicionalBI
            // search class, and a null search class stays null. The rewrite runs only when a model
            // class exists.
            if((b.getBusinessIntelligenceObjetos() != null)
                    && (b.getBusinessIntelligenceObjetos().getClasseModeloBI() != null))
            {
                String oldClass = b.getBusinessIntelligenceObjetos().getClasseModeloBI().getClasse();
                b.getBusinessIntelligenceObjetos().getClasseModeloBI().setClasse(ToolReflections.toModelVOClass(oldClass).getCanonicalName());
                for(DadoAdicionalBI d: b.getDadosAdicionalBI()){
                    oldClass = d.getClassePesquisa();
                    d.setClassePesquisa((oldClass != null)?ToolReflections.toModelVOClass(oldClass).getCanonicalName(): null);
                }
            }
            CoreUtilityFactory.getUtilityObjectBeans().nullIdsBean(b);
            return doAfterImport(b,emp);
        } catch (Exception ex) {
            throw new ExceptionService("Erro ao importar o BI",ex);
        }

    }

    /**
     * The same parse is used by every hex path. The local version code is read on each call and
     * passed as a Long.
     */
    public BusinessIntelligence importarDataBI(byte[] conteudoBI) throws ExceptionService {
        return (BusinessIntelligence)CoreUtilityFactory.getUtilityExportImportEntityXML().fileToEntity(new ByteArrayInputStream(conteudoBI), new Long(LocalProperties.getInstance().getCodigoVersao()), false, "com.touchcomp.basementor.model.vo");
    }

    public BusinessIntelligence importarDataBI(File file, Empresa emp) throws ExceptionService {
        BusinessIntelligence b =  (BusinessIntelligence)CoreUtilityFactory.getUtilityExportImportEntityXML().fileToEntity(file, new Long(LocalProperties.getInstance().getCodigoVersao()), false, "com.touchcomp.basementor.model.vo");
        CoreRequestContext cq = new CoreRequestContext();
        cq.setAttribute("object", b);
        CoreUtilityFactory.getUtilityObjectBeans().nullIdsBean(b);
        return doAfterImport(b,emp);
    }

    /**
     * The parsed graph needs back-references from each child to its parent before saving.
     * getDadosAdicionalBI, getBusinessIntelligenceFiles and getDadosImagens must be non-null, or
     * their loops throw NullPointerException.
     */
    private BusinessIntelligence doAfterImport(BusinessIntelligence b,Empresa emp ) throws ExceptionService{
        b.setEmpresa(emp);
        b.setGrupos(new ArrayList<>());
        // Formats from the import are dropped and replaced by one entry per stored format. This
        // must run before the loop that links formats back, so the new entries get their parent.
        b.setFormatosGeracao(getAllFormatos());
        b.setAtivo((short) 1);
        atualizarValorFixoBi(b.getDadosAdicionalBI());
        // A missing structure version defaults to 1.
        if(b.getNrVersaoEstruturaBI() == null){
            b.setNrVersaoEstruturaBI(1);
        }
        for(DadoAdicionalBI dadosAdicionalBI: b.getDadosAdicionalBI()){
            dadosAdicionalBI.setBusinessInteligence(b);
        }
        for(BusinessIntelligenceFiles businessIntelligenceFile : b.getBusinessIntelligenceFiles()){
            businessIntelligenceFile.setBusinessIntelligence(b);
        }
        for(BusinessIntelligenceDados dadosImagen: b.getDadosImagens()){
            dadosImagen.setBusinessIntelligence(b);
        }
        for(BusinessIntelligenceFormGer formatosGeracao: b.getFormatosGeracao()){
            formatosGeracao.setBusinessIntelligence(b);
        }
        // Condition, order and selection nodes all point back to the same model class, and the
        // class points back to its holder object.
        if((b.getBusinessIntelligenceObjetos() != null)
                    && (b.getBusinessIntelligenceObjetos().getClasseModeloBI() != null))
        {
            ClasseModeloBI cl = b.getBusinessIntelligenceObjetos().getClasseModeloBI();
            for(WhereNodeBI nodosCondicao: cl.getNodosCondicao()){
                nodosCondicao.setClasseModelo(cl);
            }
            for(OrderNodeBI order: cl.getNodosOrdenacao()){
                order.setClasseModelo(cl);
            }
            for(CheckNodeBI check: cl.getNodosSelecao()){
                check.setClasseModelo(cl);
            }
            cl.setBusinessIntelligenceObjetos(b.getBusinessIntelligenceObjetos());
        }
        if(b.getBusinessIntConsSQL() != null){
            BusinessIntConsSQL bs = b.getBusinessIntConsSQL();
            for(BusinessIntConsSQL consultasSQL: bs.getConsultasSQL()){
               consultasSQL.setBusinessIntConsSQL(bs);
            }
        }
        for(DadoAdicionalBI dadoAdicionalBI : b.getDadosAdicionalBI()){
            if(dadoAdicionalBI.getDadoAdicionalBIExp() != null){
                dadoAdicionalBI.getDadoAdicionalBIExp().setDadoAdicionalBI(dadoAdicionalBI);
            }

        }
        if(b.getBusinessJavaClassCode() != null) {
            BusinessJavaClassCode bo = b.getBusinessJavaClassCode();
            bo.setBusinessIntelligence(b);
        }

        // Only the root is passed to simpleSave, and the result is cast back to
        // BusinessIntelligence.
        return (BusinessIntelligence)CoreService.simpleSave(CoreDAOFactory.getInstance().getDAOBusinessIntelligence(), b);
    }

    /**
     * Recurses through child lists, so every nesting level gets its fixed-value links. Example:
     * one entry with two children, each holding one fixed value, runs the inner loop for all three
     * entries. Null getValorFixo or getDadoAdicionalBIFilhos lists throw NullPointerException.
     */
    private void atualizarValorFixoBi(List<DadoAdicionalBI> dados){
        for(DadoAdicionalBI dadosAdicionais: dados){
            for(ValorFixoDadoAdicional valorFixo  : dadosAdicionais.getValorFixo()){
                valorFixo.setDadoAdicional(dadosAdicionais);
            }
            atualizarValorFixoBi(dadosAdicionais.getDadoAdicionalBIFilhos());
        }
    }

    /**
     * Reads the whole file into memory. Catching Throwable also wraps errors such as
     * OutOfMemoryError in ExceptionService.
     */
    public BusinessIntelligence importarBIBinario(File f, Empresa emp) throws ExceptionService{
        try{
            byte[] data = Files.readAllBytes(f.toPath());
            return importarBIBinario(data, emp);
        }catch (Throwable ex) {
            throw new ExceptionService("Erro ao importar o BI",ex);
        }
    }

    public BusinessIntelligence importarBIBinario(byte[] data, Empresa emp) throws ExceptionService {
        try {
            // The bytes are read as text in the platform default charset. Hex digits are ASCII, so
            // any ASCII-compatible default gives the same characters.
            data = Hex.decodeHex(new String(data).toCharArray());
            BusinessIntelligence b = importarDataBI(data);
            return doAfterImport(b, emp);
        }catch (Throwable ex) {
            throw new ExceptionService("Erro ao importar o BI",ex);
        }

    }
    
    /**
     * Each format found gets one BusinessIntelligenceFormGer with liberar set to 1. An empty table
     * yields an empty list.
     */
    private List<BusinessIntelligenceFormGer> getAllFormatos() throws ExceptionService {
        List<FormatoGeracaoBI> formatosDisp = (List<FormatoGeracaoBI>) CoreService.simpleFindAll(CoreDAOFactory.getInstance().getDAOFormatoGeracaoBI(), "indice");
        List toAdd = new LinkedList();
        for (FormatoGeracaoBI formatoGeracaoBI : formatosDisp) {
            BusinessIntelligenceFormGer baux = new BusinessIntelligenceFormGer();
            baux.setFormatoGeracaoBI(formatoGeracaoBI);
            baux.setLiberar((short) 1);
            toAdd.add(baux);
        }
        return toAdd;
    }

    public AuxImportBi() {
    }
}
