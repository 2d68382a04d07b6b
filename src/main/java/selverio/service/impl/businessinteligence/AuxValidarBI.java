/*
 * Checks every published, active business-intelligence repository version by importing and
 * generating it, to find which ones fail. validarBIs takes the rows from getRepositorios. For each
 * row, testarBI fetches the full content through the remote repository service, imports it for the
 * given company, and hands it to doProcess to build. Failures are caught per row, so one bad BI
 * never stops the loop. Progress and error details go to the supplied text area, and one ErrorLog
 * per failure is returned.
 */
package selverio.service.impl.businessinteligence;

import com.touchcomp.basementor.model.impl.ErrorLog;
import com.touchcomp.basementor.model.vo.BusinessIntelligence;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Usuario;
import com.touchcomp.basementorexceptions.exceptions.impl.builbusinessintelligence.ExceptionBuildBI;
import com.touchcomp.basementorservice.service.interfaces.ServiceBuildBusinessIntelligence;
import com.touchcomp.basementorspringcontext.ConfApplicationContext;
import com.touchcomp.touchvomodel.webservices.touch.output.TEMPBICompleto;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTextArea;

import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;
import selverio.properties.NetworkProperties;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.utilities.CoreUtilityFactory;

import org.hibernate.transform.AliasToEntityMapResultTransformer;

public class AuxValidarBI {

    /**
     * Returns the ErrorLog list, not the failure count; erros is only written to the text area.
     * The counter i starts at 1 to show progress as "1/N". For example, three rows where only the
     * second fails log "1/3", "2/3", "3/3" and "1 BI's com problemas", and return one ErrorLog.
     */
    List validarBIs(JTextArea txtLog, Empresa emp, Usuario user) {
        List<Map> data = getRepositorios();
        txtLog.append("Testando BI's: " + data.size() + "\n\n");
        List<ErrorLog> errors = new LinkedList<>();
        int i = 1;
        int erros = 0;
        for (Map map : data) {
            // The keys are the HQL aliases from getRepositorios, and the casts assume the column
            // types that query selects.
            String serial = (String) map.get("SERIAL_BI");
            String descBI = (String) map.get("DESC_BI");
            Long nrVersaoRep = (Long) map.get("NUMERO_VERSAO_REP");
            Long nrVersao = (Long) map.get("NUMERO_VERSAO_VER");
            txtLog.append(i + "/" + data.size() + "\n");
            if (!testarBI(txtLog, errors, descBI, serial, nrVersaoRep, nrVersao, emp, user)) {
                erros++;
            }
            i++;
        }
        txtLog.append("\n\n" + erros + " BI's com problemas.");
        return errors;
    }

    /**
     * Selects distinct rows where the repository, the version and the import all have inativo 0
     * and the version has publicado 1. The subquery keeps only the highest version number among
     * rows with the same serial and repository version number.
     */
    public List<Map> getRepositorios() {
        String hql = " select distinct  i.serialLocalBI as SERIAL_BI, r.numeroVersao as NUMERO_VERSAO_REP, "
                + "v.numeroVersao as NUMERO_VERSAO_VER, i.descricao as DESC_BI from "
                + "RepositorioBi r  inner join r.importacaoBi i  inner join r.versaosRepositorioBI v  where v.publicado = :sim"
                + " and r.inativo =:nao  and v.inativo =:nao and i.inativo = :nao"
                + " and v.numeroVersao = ( select max(v1.numeroVersao) from RepositorioBi r1  inner join r1.importacaoBi i1  inner join r1.versaosRepositorioBI v1 "
                + " where i.serialLocalBI = i1.serialLocalBI and r.numeroVersao = r1.numeroVersao)";

        // The transformer makes each row a Map keyed by the select aliases; "sim" is bound to 1
        // and "nao" to 0, as shorts.
        return CoreBdUtil.getInstance().getSession().createQuery(hql).setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE).setShort("sim", (short) 1).setShort("nao", (short) 0).list();
    }

    /**
     * The attribute names are the keys the "getRepositorioBICompleto" operation is given; the
     * server address comes from NetworkProperties.
     */
    private TEMPBICompleto getContentFromBI(String serialBI, Long numeroVersaoRep, Long numeroVersao) throws ExceptionService {
        CoreRequestContext requestContext = new CoreRequestContext();
        requestContext.setAttribute("serialBI", serialBI);
        requestContext.setAttribute("numeroVersaoRep", numeroVersaoRep);
        requestContext.setAttribute("numeroVersao", numeroVersao);
        requestContext.setAttribute("servidorConexao", NetworkProperties.getInstance().getEnderecoServidorAtendimentos());

        return (TEMPBICompleto) CoreServiceFactory.getServiceClienteRepositorioBi().execute(requestContext, "getRepositorioBICompleto");
    }

    /**
     * Returns true only when fetch, import and build all finish. Any exception from these steps is
     * logged, written to the text area with description, serial and both versions, and recorded as
     * an ErrorLog holding its message; the method then returns false.
     */
    private boolean testarBI(JTextArea txtLog, List<ErrorLog> errors, String desc, String serial, Long nrVersaoRep, Long nrVersao, Empresa emp, Usuario user) {
        try {
            TEMPBICompleto content = getContentFromBI(serial, nrVersaoRep, nrVersao);
            BusinessIntelligence toSave = CoreUtilityFactory.getUtilityImportExportBI().importBI(content, emp);
            doProcess(toSave, emp, user);
            return true;
        } catch (Exception ex) {
            Logger.getLogger(AuxValidarBI.class.getName()).log(Level.SEVERE, null, ex);
            txtLog.append("Erro ao gerar BI " + desc + ", serial: " + serial + " versao repositorio: " + nrVersaoRep + " versao: " + nrVersao);
            txtLog.append("\nErro: " + ex.getMessage());
            txtLog.append("\n-----------------------------------------------------------\n\n");
            ErrorLog errorLog = new ErrorLog(ex.getMessage());
            errors.add(errorLog);
            return false;
        }
    }

    /**
     * The build gets the user's pessoa and an empty parameter map. ExceptionBuildBI is wrapped in
     * ExceptionService, and other exceptions pass through unchanged.
     */
    public void doProcess(BusinessIntelligence bi, Empresa emp, Usuario user) throws ExceptionService {
        try {
            ConfApplicationContext.getBean(ServiceBuildBusinessIntelligence.class).gerarBI(bi, emp, user, user.getPessoa(), new HashMap<>());
            System.out.println("BI gerado com sucesso "+bi.getDescricao());
        } catch (ExceptionBuildBI ex) {
            Logger.getLogger(AuxValidarBI.class.getName()).log(Level.SEVERE, null, ex);
            throw new ExceptionService(ex);
        }
    }
}
