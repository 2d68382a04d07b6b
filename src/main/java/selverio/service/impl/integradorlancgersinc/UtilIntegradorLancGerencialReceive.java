/*
 * Turns a JSON batch of received management accounting entries into stored LogRecLancCtbGerencial
 * records, each with its LancamentoCtbGerencial children, and answers with a JSON summary.
 * processarRequisicoes parses the batch. gerarLancamentosCtbGerenciaisASerSalvos then builds the
 * entities, resolving cost center, account plan and company through Hibernate queries cached in
 * the three public maps. salvarNovosLancamentos deletes stored logs with the same date and company
 * and saves the new ones. gerarLogsSincronizacao summarizes what was saved. The maps are cleared
 * at the start of each build, so lookups are reused only within one batch on one instance.
 */
package selverio.service.impl.integradorlancgersinc;

import com.touchcomp.basementor.model.vo.CentroCusto;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.LancamentoCtbGerencial;
import com.touchcomp.basementor.model.vo.LogRecLancCtbGerencial;
import com.touchcomp.basementor.model.vo.PlanoContaGerencial;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreService;
import selverio.service.impl.integradorlancgersinc.vo.LancamentoGerencialTemp;
import selverio.service.impl.integradorlancgersinc.vo.LogLancGerencialTemp;
import selverio.service.impl.integradorlancgersinc.vo.LogSincLancGerencialTemp;
import selverio.tools.DateUtil;
import selverio.utilities.impl.json.UtilityJson;

import org.apache.log4j.Logger;
import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.type.TypeReference;
import org.hibernate.Query;
import org.hibernate.Session;

public class UtilIntegradorLancGerencialReceive {

    /**
     * Maps a cost-center code to its loaded CentroCusto. Only codes that were found are stored.
     */
    public HashMap hashCentroCusto = new HashMap();
    /**
     * Maps an account-plan code to its loaded PlanoContaGerencial. Only codes that were found are
     * stored.
     */
    public HashMap hashPlanoGerencial = new HashMap();
    /**
     * Maps a CNPJ string to its loaded Empresa. Filled both by the log-level lookup and the
     * entry-level lookup.
     */
    public HashMap hashEmpresa = new HashMap();
    private static final Logger logger = Logger.getLogger(UtilIntegradorLancGerencialReceive.class);

    /**
     * Any parse, lookup or database exception aborts the whole call. A plan-code failure happens
     * before anything is deleted or saved.
     */
    public String processarRequisicoes(String dados) throws JsonGenerationException, JsonMappingException, IOException, ExceptionService, ExceptionDatabase {
        // The anonymous subclass keeps the generic element type available at runtime, so Jackson
        // builds LogLancGerencialTemp objects instead of plain maps.
        TypeReference type = new TypeReference<List<LogLancGerencialTemp>>() {
        };
        List<LogLancGerencialTemp> lancamentosJson = (List<LogLancGerencialTemp>) new UtilityJson().stringToEntity(dados, type);
        if ((lancamentosJson != null) && (!lancamentosJson.isEmpty())) {
            // The order matters: entities must be fully built before old logs are deleted. The
            // summary is made only from the saved list, so logs with zero entries are missing from
            // the answer.
            List<LogRecLancCtbGerencial> novosLogs = gerarLancamentosCtbGerenciaisASerSalvos(lancamentosJson);
            List<LogRecLancCtbGerencial> logsRecebimentosSalvos = salvarNovosLancamentos(novosLogs);
            List<LogSincLancGerencialTemp> logsSincronizacao = gerarLogsSincronizacao(logsRecebimentosSalvos);
            TypeReference type2 = new TypeReference<List<LogSincLancGerencialTemp>>() {
            };
            String logs = new UtilityJson().toJsonString(logsSincronizacao, type2);
            return logs;
        }
        return null;
    }

    /**
     * Each incoming log becomes one record whose nrLancamentos is the count of received entries.
     * Each entry is copied field by field, with dates parsed by DateUtil.strToDate and the
     * identificador kept as idLancOrigem. A missing or unknown plan code throws, which rejects the
     * whole batch.
     */
    public List<LogRecLancCtbGerencial> gerarLancamentosCtbGerenciaisASerSalvos(List<LogLancGerencialTemp> logs) throws ExceptionService {
        // Clearing here means entities loaded for an earlier batch on the same instance are not
        // reused.
        hashCentroCusto = new HashMap();
        hashPlanoGerencial = new HashMap();
        hashEmpresa = new HashMap();
        List<LogRecLancCtbGerencial> novosLogs = new ArrayList<LogRecLancCtbGerencial>();
        for (LogLancGerencialTemp log : logs) {
            LogRecLancCtbGerencial logTemp = new LogRecLancCtbGerencial();
            logTemp.setCnpjEmpresa(log.getCnpjEmpresa());
            // The log's company is queried directly, without checking the cache first. A CNPJ with
            // no match leaves the log without a company.
            logTemp.setEmpresa(findEmpresaPorCnpj(log.getCnpjEmpresa()));
            logTemp.setDataCadastro(DateUtil.strToDate(log.getDataCadastro()));
            logTemp.setNrLancamentos(log.getLancamentos().size());
            for (LancamentoGerencialTemp l : log.getLancamentos()) {
                LancamentoCtbGerencial ll = new LancamentoCtbGerencial();
                ll.setCentroCusto(setCentroCusto(l.getCentroCusto()));
                ll.setPlanoContaGerencial(setPlanoContaGerencial(l.getPlanoContaGerencial()));
                ll.setDataCadastro(DateUtil.strToDate(l.getDataCadastro()));
                ll.setDataPrevista(DateUtil.strToDate(l.getDataPrevista()));
                ll.setDebCred(l.getDebCred());
                // The entry's company comes from the entry's own CNPJ, which may differ from its
                // log's CNPJ.
                ll.setEmpresa(setEmpresa(l.getCnpjEmpresa()));
                ll.setGerado(l.getGerado());
                ll.setHistorico(l.getHistorico());
                ll.setIdLancOrigem(l.getIdentificador());
                ll.setProvRealizado(l.getProvRealizado());
                ll.setTipoLancamento(l.getTipoLancamento());
                ll.setValor(l.getValor());

                logTemp.getLancamentos().add(ll);
            }
            novosLogs.add(logTemp);
        }
        return novosLogs;
    }

    /**
     * Returns null for a null, blank or unknown code. Unlike the plan, a cost center is optional.
     */
    private CentroCusto setCentroCusto(String codigoCentroCusto) {
        CentroCusto c = null;
        if ((codigoCentroCusto != null) && (codigoCentroCusto.trim().length() > 0)) {
            // A cached hit skips the query. Unknown codes are never cached, so they are queried
            // again for every entry that uses them.
            if (hashCentroCusto.get(codigoCentroCusto) != null) {
                return (CentroCusto) hashCentroCusto.get(codigoCentroCusto);
            }
            c = findCentroCustoPorCodigo(codigoCentroCusto);
        }
        return c;
    }

    private CentroCusto findCentroCustoPorCodigo(String codigoCentroCusto) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("from CentroCusto c where c.codigo = :codigo");
        q.setString("codigo", codigoCentroCusto);
        // Limiting to one row keeps uniqueResult from failing when several rows share a code. The
        // database then decides which row comes back.
        q.setMaxResults(1);
        CentroCusto c = (CentroCusto) q.uniqueResult();
        if (c != null) {
            hashCentroCusto.put(codigoCentroCusto, c);
        }
        return c;
    }

    /**
     * A null, blank or unknown code throws ExceptionService. For a missing code, the message ends
     * in "null".
     */
    private PlanoContaGerencial setPlanoContaGerencial(String codigoPlanoContaGerencial) throws ExceptionService {
        PlanoContaGerencial c = null;
        if ((codigoPlanoContaGerencial != null) && (codigoPlanoContaGerencial.trim().length() > 0)) {
            if (hashPlanoGerencial.get(codigoPlanoContaGerencial) != null) {
                return (PlanoContaGerencial) hashPlanoGerencial.get(codigoPlanoContaGerencial);
            }
            c = findPlanoContaGerencialPorCodigo(codigoPlanoContaGerencial);
        }
        if (c == null) {
            throw new ExceptionService("Nenhum plano de Contas encontrado com o codigo: " + codigoPlanoContaGerencial);
        }
        return c;
    }

    private PlanoContaGerencial findPlanoContaGerencialPorCodigo(String codigoPlanoContaGerencial) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("from PlanoContaGerencial c where c.codigo = :codigo");
        q.setString("codigo", codigoPlanoContaGerencial);
        q.setMaxResults(1);
        PlanoContaGerencial c = (PlanoContaGerencial) q.uniqueResult();
        if (c != null) {
            hashPlanoGerencial.put(codigoPlanoContaGerencial, c);
        }
        return c;
    }

    /**
     * Returns null for a null, blank or unknown CNPJ, which leaves that entry without a company.
     */
    private Empresa setEmpresa(String cnpjEmpresa) {
        Empresa c = null;
        if ((cnpjEmpresa != null) && (cnpjEmpresa.trim().length() > 0)) {
            if (hashEmpresa.get(cnpjEmpresa) != null) {
                return (Empresa) hashEmpresa.get(cnpjEmpresa);
            }
            c = findEmpresaPorCnpj(cnpjEmpresa);
        }
        return c;
    }

    private Empresa findEmpresaPorCnpj(String cnpjEmpresa) {
        Session s = CoreBdUtil.getInstance().getSession();
        // The CNPJ is matched against the company's person complement as given, with no trimming
        // or reformatting.
        Query q = s.createQuery("from Empresa c where c.pessoa.complemento.cnpj = :cnpj");
        q.setString("cnpj", cnpjEmpresa);
        q.setMaxResults(1);
        Empresa c = (Empresa) q.uniqueResult();
        if (c != null) {
            hashEmpresa.put(cnpjEmpresa, c);
        }
        return c;
    }

    /**
     * Stored logs for the same date and company are deleted before the new ones are saved.
     * Resending a day therefore replaces its earlier log instead of adding a second one.
     */
    private List<LogRecLancCtbGerencial> salvarNovosLancamentos(List<LogRecLancCtbGerencial> novosLogs) throws ExceptionService, ExceptionDatabase {
        verificarEExcluirLogsRecebimentosSalvos(novosLogs);
        return salvarLogsELancamentosNovos(novosLogs);
    }

    /**
     * Groups entries into one log per registration date and company CNPJ, creating a log the first
     * time a pair appears. Every entry needs a company with a person and complement, because the
     * CNPJ is read through them.
     */
    private List<LogRecLancCtbGerencial> agruparLancamentosPorData(List<LancamentoCtbGerencial> novosLancamentos) throws ExceptionService {
        List<LogRecLancCtbGerencial> logsTemp = new ArrayList<LogRecLancCtbGerencial>();
        for (LancamentoCtbGerencial l : novosLancamentos) {
            Date dataCadastro = l.getDataCadastro();
            Empresa empresa = l.getEmpresa();
            Boolean achou = false;
            for (LogRecLancCtbGerencial logTemp : logsTemp) {
                Date dataCadastroLog = logTemp.getDataCadastro();
                String cnpjLog = logTemp.getCnpjEmpresa();
                // Date.equals compares to the millisecond, so entries from the same day but
                // different times form separate logs.
                if (dataCadastroLog.equals(dataCadastro) && cnpjLog.equals(empresa.getPessoa().getComplemento().getCnpj())) {
                    logTemp.getLancamentos().add(l);
                    achou = true;
                }
            }
            if (!achou) {
                LogRecLancCtbGerencial log = new LogRecLancCtbGerencial();
                log.setDataCadastro(dataCadastro);
                log.setCnpjEmpresa(empresa.getPessoa().getComplemento().getCnpj());
                log.setEmpresa(empresa);
                log.getLancamentos().add(l);
                logsTemp.add(log);
            }
        }
        return logsTemp;
    }

    /**
     * Collects the matching stored log for each incoming log and deletes them all in one call.
     * Nothing is deleted when there is no match.
     */
    private void verificarEExcluirLogsRecebimentosSalvos(List<LogRecLancCtbGerencial> logs) throws ExceptionService {
        List<LogRecLancCtbGerencial> logsASeremExcluidos = new ArrayList<LogRecLancCtbGerencial>();
        for (LogRecLancCtbGerencial log : logs) {
            LogRecLancCtbGerencial logOld = findLogsRecebimentosSalvos(log.getDataCadastro(), log.getEmpresa());
            if (logOld != null) {
                logsASeremExcluidos.add(logOld);
            }
        }
        if (!logsASeremExcluidos.isEmpty()) {
            CoreService.simpleDeleteCollection(CoreDAOFactory.getInstance().getDAOLogRecLancCtbGerencial(), logsASeremExcluidos);
        }
    }

    /**
     * With a null company nothing is found, so a log whose CNPJ matched no company never replaces
     * a stored log.
     */
    private LogRecLancCtbGerencial findLogsRecebimentosSalvos(Date dataCadastro, Empresa empresa) {
        if (empresa == null) {
            return null;
        }
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("from LogRecLancCtbGerencial c where c.dataCadastro = :dataCadastro and c.empresa = :empresa");
        // setDate binds the value as a SQL date without a time part, so the match is by calendar
        // day.
        q.setDate("dataCadastro", dataCadastro);
        q.setEntity("empresa", empresa);
        q.setMaxResults(1);
        return (LogRecLancCtbGerencial) q.uniqueResult();
    }

    /**
     * Only logs with at least one entry are saved. An empty incoming log has still deleted its
     * stored counterpart in the earlier step, so that day ends up with no log.
     */
    private List<LogRecLancCtbGerencial> salvarLogsELancamentosNovos(List<LogRecLancCtbGerencial> listaLogs) throws ExceptionDatabase {
        List<LogRecLancCtbGerencial> novosLogs = new ArrayList<LogRecLancCtbGerencial>();
        for (LogRecLancCtbGerencial l : listaLogs) {
            if (l.getNrLancamentos() > 0) {
                novosLogs.add(l);
            }
        }
        novosLogs = CoreDAOFactory.getInstance().getDAOLogRecLancCtbGerencial().saveOrUpdateCollection(novosLogs);
        return novosLogs;
    }

    /**
     * Builds one summary per saved log: the CNPJ, the date formatted by DateUtil.dateToStr, and
     * the size of the actual child list rather than nrLancamentos.
     */
    private List<LogSincLancGerencialTemp> gerarLogsSincronizacao(List<LogRecLancCtbGerencial> logsRecebimentosSalvos) {
        List<LogSincLancGerencialTemp> logsSinc = new ArrayList<LogSincLancGerencialTemp>();
        for (LogRecLancCtbGerencial l : logsRecebimentosSalvos) {
            LogSincLancGerencialTemp logSinc = new LogSincLancGerencialTemp();
            logSinc.setCnpjEmpresa(l.getCnpjEmpresa());
            logSinc.setDataCadastro(DateUtil.dateToStr(l.getDataCadastro()));
            logSinc.setNrLancamentos(l.getLancamentos().size());
            logsSinc.add(logSinc);
        }
        return logsSinc;
    }

}
