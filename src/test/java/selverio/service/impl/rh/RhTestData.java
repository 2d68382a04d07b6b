/*
 * Builds and saves the HR records that the RH tests share: people, companies, employees,
 * calculation types, events, period openings, payroll movements, tax tables and work schedules.
 * Codes and names come from one counter seeded from the clock, so each run creates records that
 * earlier runs cannot clash with. Callers create a company before its employees and a calculation
 * type before its events and openings, then build movements from these. The file also formats
 * numbers for comparison and runs work inside a Spring transaction.
 */
package selverio.service.impl.rh;

import com.touchcomp.basementor.model.vo.AberturaPeriodo;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.Complemento;
import com.touchcomp.basementor.model.vo.DiaHorarioTrabalho;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaDados;
import com.touchcomp.basementor.model.vo.Evento;
import com.touchcomp.basementor.model.vo.EventoColaborador;
import com.touchcomp.basementor.model.vo.GrupoEmpresa;
import com.touchcomp.basementor.model.vo.HorarioTrabalho;
import com.touchcomp.basementor.model.vo.ItemMovimentoFolha;
import com.touchcomp.basementor.model.vo.ItemTabelaINSS;
import com.touchcomp.basementor.model.vo.ItemTabelaIRRF;
import com.touchcomp.basementor.model.vo.MovimentoFolha;
import com.touchcomp.basementor.model.vo.PeriodoTrabalho;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.StatusFolhaPagamento;
import com.touchcomp.basementor.model.vo.TabelaINSS;
import com.touchcomp.basementor.model.vo.TabelaIRRF;
import com.touchcomp.basementor.model.vo.TipoCalculo;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;
import com.touchcomp.basementorspringcontext.ConfApplicationContext;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;

import selverio.dao.CoreGenericDAO;
import selverio.service.CoreService;
import selverio.tools.DateUtil;

import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Records the HR tests build on; codes and names are new in every run.
 */
public class RhTestData {

    /**
     * Seeded from the clock: if currentTimeMillis() % 100000000 is 12345678, seq starts at
     * 1234567800 and the first novoCodigo() returns 1234567801.
     */
    private static long seq = System.currentTimeMillis() % 100000000L * 100;

    public static <T> T save(T vo) throws Exception {
        // The DAO is built from the runtime class of vo, and the result is cast back to T without
        // a check.
        return (T) CoreService.simpleSave(new CoreGenericDAO(vo.getClass()), vo);
    }

    public static long novoCodigo() {
        return ++seq;
    }

    public static Pessoa pessoa(String nome, String cnpj) throws Exception {
        Complemento complemento = new Complemento();
        complemento.setCnpj(cnpj);
        Pessoa p = new Pessoa();
        p.setNome(nome);
        // The complement is saved first so that the saved person refers to a stored complement.
        p.setComplemento(save(complemento));
        return save(p);
    }

    public static Empresa empresa(String nome) throws Exception {
        EmpresaDados dados = new EmpresaDados();
        dados.setGrupoEmpresa(save(new GrupoEmpresa()));
        Empresa e = new Empresa();
        // Every company's person gets the same cnpj.
        e.setPessoa(pessoa(nome, "12345678000195"));
        e.setEmpresaDados(save(dados));
        return save(e);
    }

    public static Colaborador colaborador(Empresa empresa, String nome, String admissao) throws Exception {
        Colaborador c = new Colaborador();
        c.setEmpresa(empresa);
        // code % 90 + 10 always gives two digits from 10 to 99. A code with remainder 5 gives
        // "12345678915", and this call and the next each use one code.
        c.setPessoa(pessoa(nome, "123456789" + (novoCodigo() % 90 + 10)));
        c.setDataAdmissao(DateUtil.strToDate(admissao));
        c.setAtivo((short) 1);
        // A register number from 0 to 999, without leading zeros.
        c.setNumeroRegistro(String.valueOf(novoCodigo() % 1000));
        return save(c);
    }

    public static TipoCalculo tipoCalculo(short tipoFolha) throws Exception {
        TipoCalculo tc = new TipoCalculo();
        tc.setTipoFolha(tipoFolha);
        tc.setDescricao("Folha " + tipoFolha);
        return save(tc);
    }

    /**
     * An event type of a new event code; tipoEvento 0 is an earning, 1 a discount.
     */
    public static TipoCalculoEvento evento(short tipoEvento, TipoCalculo tipoCalculo) throws Exception {
        Evento ev = new Evento();
        ev.setCodigo(novoCodigo());
        ev.setDescricao("Evento " + ev.getCodigo());
        ev.setTipoEvento(tipoEvento);
        TipoCalculoEvento tp = new TipoCalculoEvento();
        tp.setEvento(save(ev));
        tp.setTipoCalculo(tipoCalculo);
        tp.setCompoeDissidioColetivo((short) 0);
        // The Evento is saved, but the returned TipoCalculoEvento is not. movimento attaches it to
        // an EventoColaborador that it saves.
        return tp;
    }

    /**
     * The opening of the month of inicio (dd/MM/yyyy), paid on its last day.
     */
    public static AberturaPeriodo abertura(Empresa empresa, String inicio, TipoCalculo tipoCalculo) throws Exception {
        AberturaPeriodo ab = new AberturaPeriodo();
        ab.setEmpresa(empresa);
        ab.setTipoCalculo(tipoCalculo);
        ab.setDataInicio(DateUtil.strToDate(inicio));
        ab.setDataFinal(DateUtil.getDateLastMonthDay(ab.getDataInicio()));
        // The assessment period equals the start date, and the payment date is copied from the
        // final date computed just above.
        ab.setPeriodoApuracao(ab.getDataInicio());
        ab.setDataPagamento(ab.getDataFinal());
        return save(ab);
    }

    public static StatusFolhaPagamento status(short codigo) throws Exception {
        StatusFolhaPagamento st = new StatusFolhaPagamento();
        st.setCodigo(codigo);
        return save(st);
    }

    /**
     * A finalized normal movement (status code 1) with one item per event and value pair.
     */
    public static MovimentoFolha movimento(Colaborador c, AberturaPeriodo ab, Object... eventoValor) throws Exception {
        MovimentoFolha mov = new MovimentoFolha();
        mov.setColaborador(c);
        mov.setEmpresa(c.getEmpresa());
        mov.setAberturaPeriodo(ab);
        // Each movement saves a new status row with code 1 rather than looking up an existing one.
        mov.setStatusFolha(status((short) 1));
        mov.setFinalizado((short) 1);
        for (int i = 0; i < eventoValor.length; i += 2) {
            EventoColaborador ev = new EventoColaborador();
            ev.setColaborador(c);
            // eventoValor alternates a TipoCalculoEvento and a Double value, so values must be
            // double literals.
            ev.setTipoCalculoEvento((TipoCalculoEvento) eventoValor[i]);
            ev.setEventoFixo((short) 0);
            ItemMovimentoFolha item = new ItemMovimentoFolha();
            item.setMovimentoFolha(mov);
            // Each employee event is saved on its own before it is attached. The items themselves
            // are only added to the movement's list before save(mov).
            item.setEventoColaborador(save(ev));
            item.setValor((Double) eventoValor[i + 1]);
            item.setReferencia(0.0);
            mov.getItensMovimentoFolha().add(item);
        }
        return save(mov);
    }

    /**
     * INSS and IRRF tables valid through a year of its own, returned.
     */
    public static int tabelasImpostos() throws Exception {
        // The year ranges from 2100 to 7099, away from real years. Code 1234567803 gives
        // 1234567803 % 5000 = 2803, so the year is 4903.
        int ano = 2100 + (int) (novoCodigo() % 5000);
        TabelaINSS inss = new TabelaINSS();
        inss.setDataInicial(DateUtil.intToDate(ano, 1, 1));
        inss.setDataFinal(DateUtil.intToDate(ano, 12, 31));
        inss.setVrLimiteMaximoInss(7786.02);
        // Each row holds an upper limit and a rate in percent. The last limit equals the maximum
        // set just above.
        double[][] faixasInss = {{1412, 7.5}, {2666.68, 9}, {4000.03, 12}, {7786.02, 14}};
        for (double[] f : faixasInss) {
            ItemTabelaINSS i = new ItemTabelaINSS();
            i.setTabelaINSS(inss);
            i.setValorAte(f[0]);
            i.setAliquotaInss(f[1]);
            inss.getItensTabelaINSS().add(i);
        }
        save(inss);
        TabelaIRRF irrf = new TabelaIRRF();
        irrf.setDataInicial(inss.getDataInicial());
        irrf.setDataFinal(inss.getDataFinal());
        irrf.setVrDeducaoPorDependente(189.59);
        // Each row holds an upper limit, a rate and a deduction. 999999 acts as the open top band.
        double[][] faixasIrrf = {{2259.20, 0, 0}, {2826.65, 7.5, 169.44}, {3751.05, 15, 381.44}, {4664.68, 22.5, 662.77}, {999999, 27.5, 896}};
        for (double[] f : faixasIrrf) {
            ItemTabelaIRRF i = new ItemTabelaIRRF();
            i.setTabelaIRRF(irrf);
            i.setValorAte(f[0]);
            i.setAliquota(f[1]);
            i.setVrDeducao(f[2]);
            irrf.getItensTabela().add(i);
        }
        save(irrf);
        return ano;
    }

    /**
     * A work schedule with an 8-hour day of two periods on each date.
     */
    public static HorarioTrabalho horario(String... datas) throws Exception {
        // The schedule is saved first so each day refers to a stored schedule. The periods are
        // added without times, and each day is saved with its two periods.
        HorarioTrabalho horario = save(new HorarioTrabalho());
        for (String data : datas) {
            DiaHorarioTrabalho dia = new DiaHorarioTrabalho();
            dia.setHorarioTrabalho(horario);
            dia.setDataHorTrab(DateUtil.strToDate(data));
            dia.setTotalHorasDia(8.0);
            for (int i = 0; i < 2; i++) {
                PeriodoTrabalho p = new PeriodoTrabalho();
                p.setDiaHorarioTrabalho(dia);
                dia.getPeriodosTrabalho().add(p);
            }
            save(dia);
        }
        return horario;
    }

    /**
     * The numbers with two decimals, separated by spaces.
     */
    public static String valores(Object... numeros) {
        StringBuilder sb = new StringBuilder();
        for (Object n : numeros) {
            // Locale.ROOT keeps a dot as decimal separator whatever the default locale:
            // valores(1412, 7.5) gives "1412.00 7.50". A non-Number argument throws
            // ClassCastException.
            sb.append(sb.length() == 0 ? "" : " ").append(String.format(Locale.ROOT, "%.2f", ((Number) n).doubleValue()));
        }
        return sb.toString();
    }

    /**
     * Runs the work in a transaction, as the jobs run; a checked exception comes back wrapped.
     */
    public static <T> T emTransacao(Callable<T> work) {
        // Any exception from work is wrapped in a RuntimeException, unchecked ones included. The
        // template rolls back on it and rethrows it to the caller.
        return new TransactionTemplate((PlatformTransactionManager) ConfApplicationContext.getBean("transactionManager")).execute(s -> {
            try {
                return work.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }
}
