/*
 * Builds, for one CNPJ, a JSON list of the company's locally created management entries grouped by
 * day, and stores the per-day entry counts the other side returns. findLancamentosEnvio groups the
 * entries, then drops each day whose LogSincLancCtbGerencial already holds the same count.
 * salvarLogsSincronizacaoRetorno writes those counts, creating or updating one record per company
 * and day. Both look the record up through findLogSinc, so a day whose count has changed is sent
 * again in full and its record overwritten.
 */
package selverio.service.impl.integradorlancgersinc;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.LancamentoCtbGerencial;
import com.touchcomp.basementor.model.vo.LogSincLancCtbGerencial;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import selverio.database.mentor.CoreBdUtil;
import selverio.service.impl.integradorlancgersinc.vo.LancamentoGerencialTemp;
import selverio.service.impl.integradorlancgersinc.vo.LogLancGerencialTemp;
import selverio.service.impl.integradorlancgersinc.vo.LogSincLancGerencialTemp;
import selverio.tools.DateUtil;
import selverio.utilities.impl.json.UtilityJson;

import org.codehaus.jackson.type.TypeReference;
import org.hibernate.Query;
import org.hibernate.Session;

/**
 * Sending side of the management entry sync: the company's own entries (not received ones) grouped
 * by day, less the days the receiver confirmed with the same number of entries, and those
 * confirmations.
 */
class UtilIntegradorLancGerencialSinc {

    public String findLancamentosEnvio(String cnpjEmpresa) throws IOException {
        Session s = CoreBdUtil.getInstance().getSession();
        // Ordering by dataCadastro keeps each day's entries together, which the grouping below
        // needs.
        Query q = s.createQuery("from LancamentoCtbGerencial l where l.empresa.pessoa.complemento.cnpj = :cnpj and l.idLancOrigem is null order by l.dataCadastro, l.identificador");
        q.setString("cnpj", cnpjEmpresa);
        List<LogLancGerencialTemp> logs = new ArrayList<>();
        LogLancGerencialTemp log = null;
        for (Object o : q.list()) {
            LancamentoCtbGerencial l = (LancamentoCtbGerencial) o;
            String data = DateUtil.dateToStr(l.getDataCadastro());
            // A new group starts only when the day text changes, so entries of day A, A and B give
            // two groups, of 2 and 1.
            if (log == null || !log.getDataCadastro().equals(data)) {
                log = new LogLancGerencialTemp();
                log.setCnpjEmpresa(cnpjEmpresa);
                log.setDataCadastro(data);
                logs.add(log);
            }
            LancamentoGerencialTemp t = new LancamentoGerencialTemp();
            t.setIdentificador(l.getIdentificador());
            t.setCnpjEmpresa(cnpjEmpresa);
            // The cost centre is optional and is sent as null; the account is read without a
            // check.
            t.setCentroCusto(l.getCentroCusto() != null ? l.getCentroCusto().getCodigo() : null);
            t.setPlanoContaGerencial(l.getPlanoContaGerencial().getCodigo());
            t.setDataCadastro(data);
            t.setDataPrevista(DateUtil.dateToStr(l.getDataPrevista()));
            t.setDebCred(l.getDebCred());
            t.setGerado(l.getGerado());
            t.setHistorico(l.getHistorico());
            t.setProvRealizado(l.getProvRealizado());
            t.setTipoLancamento(l.getTipoLancamento());
            t.setValor(l.getValor());
            log.getLancamentos().add(t);
        }
        // A day is left out only when a confirmation exists with exactly this count. A day with
        // more or fewer entries is sent again whole.
        logs.removeIf(l -> {
            LogSincLancCtbGerencial sinc = findLogSinc(cnpjEmpresa, DateUtil.strToDate(l.getDataCadastro()));
            return sinc != null && sinc.getNrLancamentos() == l.getLancamentos().size();
        });
        // The anonymous TypeReference keeps the list's element type for the mapper.
        return new UtilityJson().toJsonString(logs, new TypeReference<List<LogLancGerencialTemp>>() {
        });
    }

    public void salvarLogsSincronizacaoRetorno(String dados, String cnpjEmpresa) throws IOException {
        List<LogSincLancGerencialTemp> logs = (List<LogSincLancGerencialTemp>) new UtilityJson().stringToEntity(dados, new TypeReference<List<LogSincLancGerencialTemp>>() {
        });
        // Nothing parsed means nothing to store.
        if (logs == null) {
            return;
        }
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("from Empresa e where e.pessoa.complemento.cnpj = :cnpj");
        q.setString("cnpj", cnpjEmpresa);
        // Only the first company with that CNPJ is used for new records.
        q.setMaxResults(1);
        Empresa empresa = (Empresa) q.uniqueResult();
        for (LogSincLancGerencialTemp l : logs) {
            Date data = DateUtil.strToDate(l.getDataCadastro());
            LogSincLancCtbGerencial sinc = findLogSinc(cnpjEmpresa, data);
            if (sinc == null) {
                sinc = new LogSincLancCtbGerencial();
                sinc.setEmpresa(empresa);
                sinc.setDataCadastro(data);
            }
            sinc.setNrLancamentos(l.getNrLancamentos());
            // Saved through the shared session; nothing here flushes or commits.
            s.saveOrUpdate(sinc);
        }
    }

    private LogSincLancCtbGerencial findLogSinc(String cnpjEmpresa, Date data) {
        Query q = CoreBdUtil.getInstance().getSession().createQuery("from LogSincLancCtbGerencial l where l.empresa.pessoa.complemento.cnpj = :cnpj and l.dataCadastro = :data");
        q.setString("cnpj", cnpjEmpresa);
        // Bound as a date, so the lookup matches on the day.
        q.setDate("data", data);
        q.setMaxResults(1);
        return (LogSincLancCtbGerencial) q.uniqueResult();
    }
}
