package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ApuracaoIPI;
import com.touchcomp.basementor.model.vo.Empresa;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;

import org.hibernate.Query;
import org.hibernate.Session;

/**
 * DAO for ApuracaoIPI. An apuração covers dataInicial..dataFinal of one company and is monthly
 * (tipoApuracao 0) or by decêndio (tipoApuracao 1). Periods of a company follow each other
 * without gaps or overlaps, and the saldo credor of one is carried into the next.
 */
public class DAOApuracaoIPI extends CoreBaseDAO {

    public static final short TIPO_APURACAO_MENSAL = 0;
    public static final short TIPO_APURACAO_DECENDIAL = 1;

    /**
     * entradaSaidaNaturezaOp of the fiscal book: 1 is an exit (IPI debit); 0, an entry, and 2, an
     * entry invoiced by the company itself, are IPI credits.
     */
    private static final short SAIDA = 1;

    @Override
    public Class getVOClass() {
        return ApuracaoIPI.class;
    }

    /**
     * Reads "dataInicial", "dataFinal" and "empresa" from the request and totals the IPI
     * (industry plus commerce) of the company's non-cancelled fiscal book entries in the period.
     * Returns a map with VALOR_DEBITO (exits), VALOR_CREDITO (entries), SALDO_CREDOR_ANTERIOR (the
     * saldo credor of the company's last apuração ending before dataInicial, 0 without one),
     * SALDO_DEVEDOR and SALDO_CREDOR. Debits 100, credits 30 and 20 carried give devedor 50 and
     * credor 0; debits 10 and credits 30 give devedor 0 and credor 20. Values are rounded to 2
     * places.
     */
    public Object calcularValoresIpi(CoreRequestContext request) throws ExceptionService {
        Date dataInicial = (Date) request.getAttribute("dataInicial");
        Date dataFinal = (Date) request.getAttribute("dataFinal");
        Empresa empresa = (Empresa) request.getAttribute("empresa");
        if (dataInicial == null || dataFinal == null || empresa == null) {
            throw new ExceptionService("Informe a data inicial, a data final e a empresa da apuração do IPI.");
        }
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("select l.entradaSaidaNaturezaOp, "
                + " sum(coalesce(l.vrIpiIndustria, 0) + coalesce(l.vrIpiComercio, 0)) "
                + " from LivroFiscal l "
                + " where l.empresa = :empresa "
                + " and l.dataLivro between :dataInicial and :dataFinal "
                + " and (l.cancelado is null or l.cancelado <> :sim) "
                + " group by l.entradaSaidaNaturezaOp");
        q.setEntity("empresa", empresa);
        q.setDate("dataInicial", dataInicial);
        q.setDate("dataFinal", dataFinal);
        q.setShort("sim", (short) 1);
        double debitos = 0.0;
        double creditos = 0.0;
        for (Object o : q.list()) {
            Object[] linha = (Object[]) o;
            Short entSai = (Short) linha[0];
            double valor = linha[1] != null ? ((Number) linha[1]).doubleValue() : 0.0;
            if (entSai != null && entSai == SAIDA) {
                debitos += valor;
            } else {
                creditos += valor;
            }
        }
        ApuracaoIPI anterior = findApuracaoAnterior(empresa, dataInicial);
        double saldoCredorAnterior = (anterior != null && anterior.getSaldoCredor() != null) ? anterior.getSaldoCredor() : 0.0;
        double saldo = debitos - creditos - saldoCredorAnterior;

        HashMap valores = new HashMap();
        valores.put("VALOR_DEBITO", arredondar(debitos));
        valores.put("VALOR_CREDITO", arredondar(creditos));
        valores.put("SALDO_CREDOR_ANTERIOR", arredondar(saldoCredorAnterior));
        valores.put("SALDO_DEVEDOR", saldo > 0 ? arredondar(saldo) : 0.0);
        valores.put("SALDO_CREDOR", saldo < 0 ? arredondar(-saldo) : 0.0);
        return valores;
    }

    /**
     * Reads "dataInicial", "dataFinal" and "empresa", and optionally "apuracao", the apuração being
     * edited, which is left out of the check. Returns true when the period is well formed and no
     * other apuração of the company overlaps it; otherwise throws ExceptionService saying why.
     */
    public Object validarApuracaoData(CoreRequestContext request) throws ExceptionService {
        Date dataInicial = (Date) request.getAttribute("dataInicial");
        Date dataFinal = (Date) request.getAttribute("dataFinal");
        Empresa empresa = (Empresa) request.getAttribute("empresa");
        ApuracaoIPI atual = (ApuracaoIPI) request.getAttribute("apuracao");
        if (dataInicial == null || dataFinal == null || empresa == null) {
            throw new ExceptionService("Informe a data inicial, a data final e a empresa da apuração do IPI.");
        }
        if (dataFinal.before(dataInicial)) {
            throw new ExceptionService("A data final da apuração do IPI é anterior à data inicial.");
        }
        Long idAtual = (atual != null && atual.getIdentificador() != null) ? atual.getIdentificador() : -1L;
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("select count(a.identificador) from ApuracaoIPI a "
                + " where a.empresa = :empresa "
                + " and a.identificador <> :idAtual "
                + " and a.dataInicial <= :dataFinal "
                + " and a.dataFinal >= :dataInicial");
        q.setEntity("empresa", empresa);
        q.setLong("idAtual", idAtual);
        q.setDate("dataInicial", dataInicial);
        q.setDate("dataFinal", dataFinal);
        Long count = (Long) q.uniqueResult();
        if (count != null && count > 0) {
            throw new ExceptionService("Já existe apuração do IPI para a empresa dentro do período informado.");
        }
        return Boolean.TRUE;
    }

    /**
     * Reads "dataInicial" and "empresa". When the company has apurações before dataInicial, the
     * latest of them must end on the day before dataInicial, so no period is skipped; otherwise
     * ExceptionService is thrown. A company's first apuração always passes. Returns true.
     */
    public Object validarApuracaoMesAnterior(CoreRequestContext request) throws ExceptionService {
        Date dataInicial = (Date) request.getAttribute("dataInicial");
        Empresa empresa = (Empresa) request.getAttribute("empresa");
        if (dataInicial == null || empresa == null) {
            throw new ExceptionService("Informe a data inicial e a empresa da apuração do IPI.");
        }
        ApuracaoIPI anterior = findApuracaoAnterior(empresa, dataInicial);
        if (anterior == null) {
            return Boolean.TRUE;
        }
        Date diaAnterior = somarDias(truncar(dataInicial), -1);
        if (anterior.getDataFinal() == null || !truncar(anterior.getDataFinal()).equals(diaAnterior)) {
            throw new ExceptionService("A apuração do IPI do período anterior não foi realizada. A última apuração termina em "
                    + anterior.getDataFinal() + ".");
        }
        return Boolean.TRUE;
    }

    /**
     * A monthly apuração must be the only one in its month: returns true when the company has no
     * apuração, of any type, starting in the month of data, and false otherwise.
     */
    public Object validarApuracaoMensalMesAtual(Date data, Short tipoApuracao, Empresa empresa) {
        Long count = contarApuracoesMes(data, empresa, null, false);
        return count == 0;
    }

    /**
     * Apurações by decêndio may not share a month with another type and are at most three a
     * month: returns true when the month of data has no apuração of the company of a type other
     * than tipoApuracao and fewer than three of tipoApuracao.
     */
    public Object validarApuracaoDecendioMesAtual(Date data, Short tipoApuracao, Empresa empresa) {
        Long outrosTipos = contarApuracoesMes(data, empresa, tipoApuracao, true);
        if (outrosTipos > 0) {
            return Boolean.FALSE;
        }
        Long mesmoTipo = contarApuracoesMes(data, empresa, tipoApuracao, false);
        return mesmoTipo < 3;
    }

    /**
     * Deletes the apuração if it is the company's last one, and returns true. An earlier apuração
     * cannot be deleted, because the next one carries its balance: ExceptionService is thrown.
     */
    public Object deletarApuracaoIpi(ApuracaoIPI vo) throws ExceptionService, ExceptionDatabase {
        if (!((Boolean) validarUltimoRegistro(vo))) {
            throw new ExceptionService("Somente a última apuração do IPI da empresa pode ser excluída.");
        }
        delete(vo);
        return Boolean.TRUE;
    }

    /**
     * True when no other apuração of the same company starts after this one starts.
     */
    public Object validarUltimoRegistro(ApuracaoIPI vo) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("select count(a.identificador) from ApuracaoIPI a "
                + " where a.empresa = :empresa "
                + " and a.identificador <> :id "
                + " and a.dataInicial > :dataInicial");
        q.setEntity("empresa", vo.getEmpresa());
        q.setLong("id", vo.getIdentificador() != null ? vo.getIdentificador() : -1L);
        q.setDate("dataInicial", vo.getDataInicial());
        Long count = (Long) q.uniqueResult();
        return count == null || count == 0;
    }

    /**
     * The company's apurações whose period contains data, by start date.
     */
    public Object findApuracoesPorDataAndEmpresa(Date data, Empresa empresa) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("select a from ApuracaoIPI a "
                + " where a.empresa = :empresa "
                + " and :data between a.dataInicial and a.dataFinal "
                + " order by a.dataInicial");
        q.setEntity("empresa", empresa);
        q.setDate("data", data);
        return q.list();
    }

    private ApuracaoIPI findApuracaoAnterior(Empresa empresa, Date dataInicial) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("select a from ApuracaoIPI a "
                + " where a.empresa = :empresa "
                + " and a.dataFinal < :dataInicial "
                + " order by a.dataFinal desc");
        q.setEntity("empresa", empresa);
        q.setDate("dataInicial", dataInicial);
        q.setMaxResults(1);
        return (ApuracaoIPI) q.uniqueResult();
    }

    /**
     * Counts the company's apurações starting in the month of data. With tipo null every type
     * counts; otherwise only that type, or with outrosTipos every other type.
     */
    private Long contarApuracoesMes(Date data, Empresa empresa, Short tipo, boolean outrosTipos) {
        Calendar c = Calendar.getInstance();
        c.setTime(truncar(data));
        c.set(Calendar.DAY_OF_MONTH, 1);
        Date inicioMes = c.getTime();
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        Date fimMes = c.getTime();
        String hql = "select count(a.identificador) from ApuracaoIPI a "
                + " where a.empresa = :empresa "
                + " and a.dataInicial between :inicioMes and :fimMes ";
        if (tipo != null) {
            hql += outrosTipos ? " and (a.tipoApuracao is null or a.tipoApuracao <> :tipo) " : " and a.tipoApuracao = :tipo ";
        }
        Query q = CoreBdUtil.getInstance().getSession().createQuery(hql);
        q.setEntity("empresa", empresa);
        q.setDate("inicioMes", inicioMes);
        q.setDate("fimMes", fimMes);
        if (tipo != null) {
            q.setShort("tipo", tipo);
        }
        Long count = (Long) q.uniqueResult();
        return count != null ? count : 0L;
    }

    private static double arredondar(double valor) {
        return Math.round(valor * 100.0) / 100.0;
    }

    private static Date truncar(Date data) {
        Calendar c = Calendar.getInstance();
        c.setTime(data);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    private static Date somarDias(Date data, int dias) {
        Calendar c = Calendar.getInstance();
        c.setTime(data);
        c.add(Calendar.DAY_OF_MONTH, dias);
        return c.getTime();
    }
}
