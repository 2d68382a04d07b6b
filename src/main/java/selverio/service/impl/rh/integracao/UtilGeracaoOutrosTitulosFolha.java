/*
 * Builds unsaved payable titles (Titulo) for one company and one payment date out of payroll data:
 * net holiday and termination pay for employees, the income tax and GRRF withheld on them, and the
 * FGTS, INSS, IRRF, DARF, PIS and per-event guide amounts of closed payroll periods. Each public
 * find method runs its own HQL through the shared CoreBdUtil session and hands each amount to
 * createTituloFolhaOutros (employee titles) or createTituloImpostoFolha (tax and guide titles).
 * Due dates come from getDataPagamentoIrrf or getDataPagamento. Every title is wrapped in an
 * ItemOutrosTitulosFolha with a short code for its kind, and the lists are returned to the caller.
 * The class keeps no state between calls beyond the ZERO constant.
 */
package selverio.service.impl.rh.integracao;

import com.touchcomp.basementor.model.vo.CarteiraCobranca;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.ContaSalarioColaborador;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaContabilidade;
import com.touchcomp.basementor.model.vo.FeriasColaborador;
import com.touchcomp.basementor.model.vo.ItemOutrosTitulosFolha;
import com.touchcomp.basementor.model.vo.LancamentoCtbGerencial;
import com.touchcomp.basementor.model.vo.ParametrizacaoGuiaEventoFolha;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.PlanoConta;
import com.touchcomp.basementor.model.vo.PlanoContaGerencial;
import com.touchcomp.basementor.model.vo.Recisao;
import com.touchcomp.basementor.model.vo.TipoCalculo;
import com.touchcomp.basementor.model.vo.TipoDoc;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.service.impl.financeiro.utility.UtilityArquivoCnab;
import selverio.service.impl.titulo.ServiceTitulo;
import selverio.tools.DateUtil;

import org.apache.log4j.Logger;
import org.hibernate.transform.AliasToEntityMapResultTransformer;

/**
 * Holds no per-call state, so one instance can serve several generations. Each find method returns
 * a separate list, which the caller has to merge, and nothing here persists the titles.
 */
public class UtilGeracaoOutrosTitulosFolha {

    private static final Logger logger = Logger.getLogger(UtilGeracaoOutrosTitulosFolha.class);

    /**
     * Boxed zero that the tax loops compare against. Each comparison unboxes both sides, so a null
     * amount read from a query row fails with a NullPointerException before the comparison can
     * reject it.
     */
    Double ZERO = Double.valueOf(0.0);

    /**
     * Creates up to two titles per holiday record paid on dataPagamento for the company: the
     * employee's net amount, tagged 1, and the holiday income tax, tagged 3. Records are processed
     * in query order.
     */
    public List findFeriasPagamento(Date dataPagamento, TipoDoc tipoDoc, CarteiraCobranca carteira, TipoCalculo tipoCalculo, Empresa empresa,
            EmpresaContabilidade empresaContabilidade) {
        List<ItemOutrosTitulosFolha> titulos = new ArrayList<>();
        String hql =
                " from FeriasColaborador ferias "
                + " where  ferias.dataPagamento = :dataPagamento"
                + " and  ferias.periodoFerias.empresa = :empresa";
        List ferias = CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setDate("dataPagamento", dataPagamento)
                .setEntity("empresa", empresa)
                .list();
        for (Object obj : ferias) {
            FeriasColaborador f = (FeriasColaborador) obj;
            Pessoa pessoa = f.getPeriodoAqFeriasColab().getColaborador().getPessoa();
            String observacao = "Titulo referente às Férias do Colaborador: " + pessoa.getNome();
            // The net holiday title covers vrLiquidoFerias plus vlrLiquidoAddDec. For example,
            // 2500.00 plus 800.00 gives a single title of 3300.00. Both getters are unboxed, so
            // either one being null throws.
            Double valor = (f.getVrLiquidoFerias() + f.getVlrLiquidoAddDec());
            Titulo titulo = null;
            // Holidays that already appear in a CNAB payroll remittance get no net title, so the
            // employee is not paid twice. The income tax title below is still produced for them.
            if (!verificarPagamentoFeriasBanco(f)) {
                titulo = createTituloFolhaOutros(valor, f.getDataPagamento(), tipoDoc, carteira, tipoCalculo, f.getPeriodoAqFeriasColab().getColaborador(), observacao, empresa);
                titulos.add(new ItemOutrosTitulosFolha(titulo, (short) 1));
            }
            // The tax title here uses the company's IRRF person and accounts without going through
            // validarDadosTitulo. A missing getDiaIrrfFolha therefore fails inside
            // getDataPagamentoIrrf instead of raising the configuration message.
            if (f.getVrIrrfFerias() > 0) {
                valor = f.getVrIrrfFerias();
                observacao = "Titulo Rerente a IRRF das ferias do colaborador: " + pessoa.getNome();
                // The tax falls due in the month after the holiday payment, on the configured IRRF
                // day, and takes the holiday payment date as its competence date.
                titulo = createTituloImpostoFolha(tipoDoc, observacao, valor, empresaContabilidade.getPessoaIrrfFolha(), getDataPagamentoIrrf(f.getDataPagamento(), empresaContabilidade.getDiaIrrfFolha()), empresa, carteira, empresaContabilidade.getPlanoContaIrrfFolha(), empresaContabilidade.getPlanoIrrfGerencialFolha(), f.getDataPagamento(), (short) 0);
                titulos.add(new ItemOutrosTitulosFolha(titulo, (short) 3));
            }
        }
        return titulos;
    }

    /**
     * Termination counterpart of findFeriasPagamento. It can yield a net pay title tagged 2, an
     * income tax title tagged 4 and a GRRF title tagged 5 for each termination paid on
     * dataPagamento for the company.
     */
    public List findRecisaoPorPagamento(Date dataPagamento, TipoDoc tipoDoc, CarteiraCobranca carteira, TipoCalculo tipoCalculo, Empresa empresa,
            EmpresaContabilidade empresaContabilidade) {
        List<ItemOutrosTitulosFolha> titulos = new ArrayList<>();
        String hql =
                " from Recisao recisao "
                + " where   recisao.dataPagamento = :dataPagamento"
                + " and   recisao.empresa = :empresa";
        List recisoes = CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setDate("dataPagamento", dataPagamento)
                .setEntity("empresa", empresa)
                .list();
        for (Object obj : recisoes) {
            Recisao recisao = (Recisao) obj;
            Pessoa pessoa = recisao.getColaborador().getPessoa();
            String observacao = "Titulo referente a Recisão do Colaborador: " + pessoa.getNome();
            Double valor = recisao.getVlrLiquido();
            Titulo titulo = null;
            // The net termination title is skipped when the termination is already in a CNAB
            // remittance, and also when the net value is zero or negative. A negative net balance
            // therefore never becomes a payable title.
            if (!verificarPagamentoRescisaoBanco(recisao)) {
                if (recisao.getVlrLiquido() > 0) {
                    titulo = createTituloFolhaOutros(valor, recisao.getDataPagamento(), tipoDoc, carteira, tipoCalculo, recisao.getColaborador(), observacao, empresa);
                    titulos.add(new ItemOutrosTitulosFolha(titulo, (short) 2));
                }
            }

            // The three withheld taxes, on salary, 13th salary and holidays, are summed into one
            // title. For example, 120 + 40 + 0 gives one IRRF title of 160, due on the IRRF day of
            // the following month.
            if ((recisao.getVrlIrrf() + recisao.getVlrIrrf13() + recisao.getVlrIrrfFerias()) > 0) {
                valor = recisao.getVrlIrrf() + recisao.getVlrIrrf13() + recisao.getVlrIrrfFerias();
                observacao = "Titulo Rerente a IRRF referente a rescisão do colaborador: " + pessoa.getNome();
                titulo = createTituloImpostoFolha(tipoDoc, observacao, valor, empresaContabilidade.getPessoaIrrfFolha(), getDataPagamentoIrrf(recisao.getDataPagamento(), empresaContabilidade.getDiaIrrfFolha()), empresa, carteira, empresaContabilidade.getPlanoContaIrrfFolha(), empresaContabilidade.getPlanoIrrfGerencialFolha(), recisao.getDataPagamento(), (short) 0);
                titulos.add(new ItemOutrosTitulosFolha(titulo, (short) 4));
            }

            // The GRRF title uses the termination's own dataVencimentoGrrf both as its due date
            // and as its competence date, so no configured day applies here.
            if (recisao.getVlrTotalGrrf() > 0) {
                valor = recisao.getVlrTotalGrrf();
                observacao = "Titulo de GRRF referente a rescisao do colaborador: " + pessoa.getNome();

                titulo = createTituloImpostoFolha(tipoDoc, observacao, valor, empresaContabilidade.getPessoaGrrf(), recisao.getDataVencimentoGrrf(), empresa, carteira, empresaContabilidade.getPlanoContaGrrf(), empresaContabilidade.getPlanoGrrfGerencial(), recisao.getDataVencimentoGrrf(), (short) 0);
                titulos.add(new ItemOutrosTitulosFolha(titulo, (short) 5));
            }
        }
        return titulos;
    }

    /**
     * Produces the payroll-wide tax titles for periods paid on dataPagamento: FGTS (6), INSS (7),
     * IRRF (9), DARF (11) only when possuiDesoneracao is 1, and PIS (8) only for legal-nature code
     * "02". possuiDesoneracao must not be null, because equals is called on it. When any required
     * company setting is missing, validarDadosTitulo throws, and the titles built so far are
     * discarded with the exception.
     */
    public List findTitulosReferentesImpostoFolha(Date dataPagamento, TipoDoc tipoDoc, CarteiraCobranca carteira, EmpresaContabilidade empresaContabilidade, Empresa empresa, Short possuiDesoneracao) throws ExceptionService {
        List<ItemOutrosTitulosFolha> titulos = new ArrayList<>();
        Double valorIrrf = 0.0;
        Double valorInss = 0.0;
        Double valorFgts = 0.0;
        Date dataFinal = null;
        // Reference date for the INSS, DARF and PIS due dates: the result of
        // DateUtil.getDateLastMonthDay on dataPagamento, passed to getDataPagamento in place of
        // the period's own end date.
        Date dataCompetencia = DateUtil.getDateLastMonthDay(dataPagamento);
        // FGTS on salary, holidays and 13th salary is summed per payroll period. Only periods that
        // a FechamentoPeriodo covers through its INSS calculation are counted, so periods that are
        // still open produce nothing.
        String hql = " select "
                + " coalesce(sum(mov.vrFgtsSalario + mov.vrFgtsFerias + mov.vrFgts13Sal ),0) as FGTS, "
                + " mov.aberturaPeriodo.dataFinal as DATA_FINAL, "
                + "  mov.aberturaPeriodo.identificador as ID "
                + " from MovimentoFolha mov "
                + " where  mov.aberturaPeriodo.dataPagamento = :dataPagamento "
                + " and  "
                + " exists (select "
                + "fechamento.identificador "
                + "         from FechamentoPeriodo fechamento "
                + "         inner join fechamento.calculoInss c "
                + "         inner join c.aberturasPeriodo abr "
                + "         where "
                + "         abr.aberturaPeriodo = mov.aberturaPeriodo ) "
                + " and mov.empresa.identificador = :idEmpresa"
                + " group by  mov.aberturaPeriodo.identificador, mov.aberturaPeriodo.dataFinal ";
        List aux = CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setDate("dataPagamento", dataPagamento)
                .setLong("idEmpresa", empresa.getIdentificador())
                .setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE).list();
        if ((aux != null) && (!aux.isEmpty())) {
            for (Object object : aux) {
                HashMap hashRetorno = (HashMap) object;
                valorFgts = (Double) hashRetorno.get("FGTS");
                dataFinal = (Date) hashRetorno.get("DATA_FINAL");
                // Periods whose FGTS sum is zero are skipped silently. Only a positive amount
                // requires the FGTS settings to be present.
                if (valorFgts > ZERO) {
                    String msgFgts = "Para geração dos Títulos de FGTS Folha os campos Dia de Vencimento, Pessoa, Plano Conta Contabil e Plano de Conta Gerencial devem ser informados no cadastro da Empresa Contabilidade na aba Imposto Folha de Pagamento!";
                    if (validarDadosTitulo(empresaContabilidade.getPlanoContaFgtsFolha(), empresaContabilidade.getPlanoFgtsGerencialFolha(), empresaContabilidade.getDiaFgtsFolha(), empresaContabilidade.getPessoaFgtsFolha(), msgFgts)) {
                        String observacao = "Titulo referente ao Fgts da Folha ";
                        // The FGTS due date compares dataPagamento with the period's own final
                        // date, and the title's competence is that final date.
                        Titulo titulo = createTituloImpostoFolha(tipoDoc,
                                observacao,
                                valorFgts,
                                empresaContabilidade.getPessoaFgtsFolha(),
                                getDataPagamento(dataPagamento, empresaContabilidade.getDiaFgtsFolha(), dataFinal),
                                empresa,
                                carteira,
                                empresaContabilidade.getPlanoContaFgtsFolha(),
                                empresaContabilidade.getPlanoFgtsGerencialFolha(), dataFinal, (short) 0);
                        titulos.add(new ItemOutrosTitulosFolha(titulo, (short) 6));
                    }
                }
            }
        }
        // One row per INSS calculation linked to a period paid on this date. Only calculations
        // that a FechamentoPeriodo references directly are included, and the GPS value is taken as
        // stored, with no summing.
        hql = " select coalesce(inss.gps,0) as GPS, "
                + "     abr.aberturaPeriodo.dataFinal as DATA_FINAL "
                + " from CalculoInssEmpresa inss "
                + " inner join inss.aberturasPeriodo abr "
                + " where  abr.aberturaPeriodo.dataPagamento = :dataPagamento "
                + " and  "
                + " exists (select fechamento.identificador "
                + "         from FechamentoPeriodo fechamento "
                + "         where "
                + "         fechamento.calculoInss = inss ) "
                + " and  "
                + " inss.empresa.identificador = :idEmpresa";
        aux = CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setDate("dataPagamento", dataPagamento)
                .setLong("idEmpresa", empresa.getIdentificador())
                .setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE).list();
        // Reset so that the INSS titles never take a final date from the FGTS loop above.
        dataFinal = null;
        for (Object object : aux) {
            HashMap hashRetorno2 = (HashMap) object;
            valorInss = ZERO;
            if (hashRetorno2 != null) {
                valorInss = (Double) hashRetorno2.get("GPS");
                dataFinal = (Date) hashRetorno2.get("DATA_FINAL");
            }
            if (valorInss > ZERO) {
                String msgInss = "Para geração dos Títulos de INSS Folha os campos Dia de Vencimento, Pessoa, Plano Conta Contabil e Plano de Conta Gerencial devem ser informados no cadastro da Empresa Contabilidade na aba Imposto Folha de Pagamento!";
                if (validarDadosTitulo(empresaContabilidade.getPlanoContaInssFolha(), empresaContabilidade.getPlanoInssGerencialFolha(), empresaContabilidade.getDiaInssFolha(), empresaContabilidade.getPessoaInssFolha(), msgInss)) {
                    String observacao = "Titulo referente ao INSS da Folha ";
                    // The INSS due date is derived from dataCompetencia rather than from the row's
                    // final date, while the title's competence is the row's final date.
                    Titulo titulo = createTituloImpostoFolha(tipoDoc,
                            observacao,
                            valorInss,
                            empresaContabilidade.getPessoaInssFolha(),
                            getDataPagamento(dataPagamento, empresaContabilidade.getDiaInssFolha(), dataCompetencia),
                            empresa,
                            carteira,
                            empresaContabilidade.getPlanoContaInssFolha(),
                            empresaContabilidade.getPlanoInssGerencialFolha(),
                            dataFinal, (short) 0);
                    titulos.add(new ItemOutrosTitulosFolha(titulo, (short) 7));
                }
            }
        }
        // IRRF on salary and 13th salary, summed per closed period. Payroll movements whose status
        // code equals the rescisao parameter (3) are excluded, since termination tax is titled
        // separately in findRecisaoPorPagamento.
        hql = " select "
                + " coalesce(sum(mov.vrIrrfSalario +  mov.vrIrrf13Sal ),0) as IRRF, "
                + "  mov.aberturaPeriodo.identificador, mov.aberturaPeriodo.dataFinal as DATA_FINAL "
                + " from MovimentoFolha mov "
                + " where  mov.aberturaPeriodo.dataPagamento = :dataPagamento "
                + " and  "
                + " exists (select fechamento.identificador "
                + "         from FechamentoPeriodo fechamento "
                + "         inner join fechamento.calculoInss c "
                + "         inner join c.aberturasPeriodo abr "
                + "         where "
                + "         abr.aberturaPeriodo = mov.aberturaPeriodo ) and mov.empresa.identificador = :idEmpresa"
                + " and mov.statusFolha.codigo != :rescisao "
                + " group by   mov.aberturaPeriodo.identificador , mov.aberturaPeriodo.dataFinal";
        aux = CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setDate("dataPagamento", dataPagamento)
                .setLong("idEmpresa", empresa.getIdentificador())
                .setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE)
                .setShort("rescisao", (short) 3).list();
        for (Object object : aux) {
            HashMap hashRetorno3 = (HashMap) object;
            if (hashRetorno3 != null) {
                valorIrrf = (Double) hashRetorno3.get("IRRF");
                dataFinal = (Date) hashRetorno3.get("DATA_FINAL");
                if (valorIrrf > ZERO) {
                    String msgIrrf = "Para geração dos Títulos de IRRF Folha os campos Dia de Vencimento, Pessoa, Plano Conta Contabil e Plano de Conta Gerencial devem ser informados no cadastro da Empresa Contabilidade na aba Imposto Folha de Pagamento!";
                    if (validarDadosTitulo(empresaContabilidade.getPlanoContaIrrfFolha(), empresaContabilidade.getPlanoIrrfGerencialFolha(), empresaContabilidade.getDiaIrrfFolha(), empresaContabilidade.getPessoaIrrfFolha(), msgIrrf)) {
                        String observacao = "Titulo referente ao Imposto de Renda ";
                        // Unlike FGTS and INSS, the IRRF due date ignores the period end: it is
                        // always the configured IRRF day of the month after dataPagamento.
                        Titulo titulo = createTituloImpostoFolha(tipoDoc,
                                observacao,
                                valorIrrf,
                                empresaContabilidade.getPessoaIrrfFolha(),
                                getDataPagamentoIrrf(dataPagamento, empresaContabilidade.getDiaIrrfFolha()),
                                empresa,
                                carteira,
                                empresaContabilidade.getPlanoContaIrrfFolha(),
                                empresaContabilidade.getPlanoIrrfGerencialFolha(),
                                dataFinal, (short) 0);
                        titulos.add(new ItemOutrosTitulosFolha(titulo, (short) 9));
                    }
                }
            }
        }
        // DARF titles are only generated for payroll-tax relief. The subquery also requires the
        // closing's INSS calculation to include a period whose calculation type has tipoFolha 0.
        if (possuiDesoneracao.equals((short) 1)) {
            hql = " select coalesce(inss.valorDarf,0) as DARF, abr.aberturaPeriodo.dataFinal as DATA_FINAL "
                    + " from CalculoInssEmpresa inss "
                    + " inner join inss.aberturasPeriodo abr "
                    + " where  abr.aberturaPeriodo.dataPagamento = :dataPagamento "
                    + " and  "
                    + " exists (select fechamento.identificador "
                    + "         from FechamentoPeriodo fechamento "
                    + "         inner join fechamento.calculoInss calc "
                    + "         inner join calc.aberturasPeriodo abr1 "
                    + "         where "
                    + "         fechamento.calculoInss = inss "
                    + "         and "
                    + "         abr1.aberturaPeriodo.tipoCalculo.tipoFolha = :folhaPagamento ) "
                    + " and  "
                    + " inss.empresa.identificador = :idEmpresa ";
            List list = CoreBdUtil.getInstance().getSession().createQuery(hql)
                    .setDate("dataPagamento", dataPagamento)
                    .setLong("idEmpresa", empresa.getIdentificador())
                    .setShort("folhaPagamento", (short) 0)
                    .setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE).list();
            for (Object object : list) {
                HashMap hashRetorno2 = (HashMap) object;
                if (hashRetorno2 != null) {
                    Double darf = (Double) hashRetorno2.get("DARF");
                    dataFinal = (Date) hashRetorno2.get("DATA_FINAL");
                    if (darf > ZERO) {
                        String msgDarf = "Para geração dos Títulos de DARF Folha os campos Dia de Vencimento, Pessoa, Plano Conta Contabil e Plano de Conta Gerencial devem ser informados no cadastro da Empresa Contabilidade na aba Imposto Folha de Pagamento!";
                        if (validarDadosTitulo(empresaContabilidade.getPlanoContaDarfFolha(), empresaContabilidade.getPlanoDarfGerencialFolha(), empresaContabilidade.getDiaDarFolha(), empresaContabilidade.getPessoaDarFolha(), msgDarf)) {
                            String observacao = "Titulo referente ao DARF da Folha ";
                            Titulo titulo = createTituloImpostoFolha(tipoDoc,
                                    observacao,
                                    darf,
                                    empresaContabilidade.getPessoaDarFolha(),
                                    getDataPagamento(dataPagamento, empresaContabilidade.getDiaDarFolha(), dataCompetencia),
                                    empresa,
                                    carteira,
                                    empresaContabilidade.getPlanoContaDarfFolha(),
                                    empresaContabilidade.getPlanoDarfGerencialFolha(),
                                    dataFinal, (short) 0);
                            titulos.add(new ItemOutrosTitulosFolha(titulo, (short) 11));
                        }
                    }
                }
            }
        }
        // PIS titles are only generated for companies whose legal-nature indicator has code "02".
        // A company without an indicator skips this step instead of failing.
        if (empresa.getEmpresaDados().getIndicadorNaturezaJuridica() != null
                && empresa.getEmpresaDados().getIndicadorNaturezaJuridica().getCodigo().equals("02")) {
            // The named parameters are bound in a different order than in the queries above.
            // Hibernate matches them by name, so the order has no effect.
            String hqlPis = " select "
                    + " coalesce(sum(mov.valorPis ),0) as PIS, "
                    + "  mov.aberturaPeriodo.identificador, mov.aberturaPeriodo.dataFinal as DATA_FINAL "
                    + " from MovimentoFolha mov "
                    + " where  mov.aberturaPeriodo.dataPagamento = :dataPagamento "
                    + " and  "
                    + " exists (select fechamento.identificador "
                    + "         from FechamentoPeriodo fechamento "
                    + "         inner join fechamento.calculoInss c "
                    + "         inner join c.aberturasPeriodo abr "
                    + "         where "
                    + "         abr.aberturaPeriodo = mov.aberturaPeriodo ) and mov.empresa.identificador = :idEmpresa"
                    + " group by   mov.aberturaPeriodo.identificador, mov.aberturaPeriodo.dataFinal ";
            aux = CoreBdUtil.getInstance().getSession().createQuery(hqlPis)
                    .setLong("idEmpresa", empresa.getIdentificador())
                    .setDate("dataPagamento", dataPagamento)
                    .setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE).list();
            for (Object object : aux) {
                HashMap hashRetorno = (HashMap) object;
                if (hashRetorno != null) {
                    Double pis = (Double) hashRetorno.get("PIS");
                    dataFinal = (Date) hashRetorno.get("DATA_FINAL");
                    if (pis > ZERO) {
                        String msgPis = "Para geração dos Títulos de PIS Folha os campos Dia de Vencimento, Pessoa, Plano Conta Contabil e Plano de Conta Gerencial devem ser informados no cadastro da Empresa Contabilidade na aba Imposto Folha de Pagamento!";
                        if (validarDadosTitulo(empresaContabilidade.getPlanoContaPisFolha(), empresaContabilidade.getPlanoGerencialPisFolha(), empresaContabilidade.getDiaPisFolha(), empresaContabilidade.getPessoaPisFolha(), msgPis)) {
                            String observacao = "Titulo referente ao PIS da Folha ";
                            Titulo titulo = createTituloImpostoFolha(tipoDoc,
                                    observacao,
                                    pis,
                                    empresaContabilidade.getPessoaPisFolha(),
                                    getDataPagamento(dataPagamento, empresaContabilidade.getDiaPisFolha(), dataCompetencia),
                                    empresa,
                                    carteira,
                                    empresaContabilidade.getPlanoContaPisFolha(),
                                    empresaContabilidade.getPlanoGerencialPisFolha(),
                                    dataFinal, (short) 0);
                            titulos.add(new ItemOutrosTitulosFolha(titulo, (short) 8));
                        }
                    }
                }
            }
        }
        return titulos;
    }

    /**
     * Builds an employee payable: pagRec 0, provisao 1, tipoPessoa 9, one installment, and the
     * given date used for emission, due, base due, competence and registration. The accounting
     * plan and the managerial plan come from the calculation type. The single managerial entry
     * carries the employee's cost centre.
     */
    private Titulo createTituloFolhaOutros(Double valorTitulo, Date data, TipoDoc tipoDoc, CarteiraCobranca carteira, TipoCalculo tipoCalculo, Colaborador colaborador, String observacao, Empresa empresa) {
        Titulo titulo = new Titulo();
        titulo.setPagRec((short) 0);
        titulo.setProvisao((short) 1);
        titulo.setTipoDoc(tipoDoc);
        titulo.setObservacao(observacao);
        titulo.setValor(valorTitulo);
        titulo.setNumParcTituloEstnota((short) 1);
        titulo.setPessoa(colaborador.getPessoa());
        titulo.setTipoPessoa((short) 9);
        titulo.setDataEmissao(data);
        titulo.setDataVencimento(data);
        titulo.setDataVencimentoBase(data);
        titulo.setDataCompetencia(data);
        titulo.setEmpresa(empresa);
        titulo.setDataCadastro(data);
        // The given carteira is always the title's source portfolio. A destination portfolio is
        // added only when the employee has an active salary account (ativo 1), tipoPagamento is 0
        // and the title service finds a portfolio for the account's institution.
        try {
            ContaSalarioColaborador contaColaborador = UtilityArquivoCnab.getContaBancariaAtivaByPessoa(colaborador.getPessoa().getContaSalarioColaborador());
            if (contaColaborador != null) {
                Short ativo = contaColaborador.getAtivo();
                Short pagoViaBanco = colaborador.getTipoPagamento();
                // getTipoPagamento is unboxed in this comparison, so an employee with a null
                // payment type throws a NullPointerException, which is not caught by the
                // ExceptionService handler below.
                if ((ativo != null) && (ativo.equals((short) 1)) && (pagoViaBanco) == 0) {
                    CoreRequestContext request = new CoreRequestContext();
                    request.setAttribute("empresa", empresa);
                    request.setAttribute("instValor", contaColaborador.getInstituicaoValor());
                    // The lookup receives the company and the account's institution through a
                    // fresh CoreRequestContext. A null result leaves the title with only the
                    // source portfolio.
                    CarteiraCobranca carteiraColaborador = (CarteiraCobranca) CoreServiceFactory.getServiceTitulo().execute(request, ServiceTitulo.FIND_CARTEIRA_TITULO_BY_COLABORADOR);
                    if (carteiraColaborador != null) {
                        titulo.setCarteiraCobranca(carteira);
                        titulo.setCartCobrancaDestino(carteiraColaborador);
                    } else {
                        titulo.setCarteiraCobranca(carteira);
                    }
                } else {
                    titulo.setCarteiraCobranca(carteira);
                }
            } else {
                titulo.setCarteiraCobranca(carteira);
            }
        } catch (ExceptionService ex) {
            // A failed bank-account or portfolio lookup is not propagated: the title falls back to
            // the given portfolio, and generation continues.
            titulo.setCarteiraCobranca(carteira);
        }
        titulo.setPlanoConta(tipoCalculo.getPlanoConta());
        // Each title gets exactly one managerial entry for the full value, flagged as generated,
        // with its planned date equal to the title's due date.
        LancamentoCtbGerencial lancGerencial = new LancamentoCtbGerencial();
        lancGerencial.setGerado((short) 1);
        lancGerencial.setTipoLancamento((short) 0);
        lancGerencial.setDebCred((short) 0);
        lancGerencial.setPlanoContaGerencial(tipoCalculo.getPlanoContaGerencial());
        lancGerencial.setValor(valorTitulo);
        lancGerencial.setHistorico(observacao);
        lancGerencial.setCentroCusto(colaborador.getCentroCusto());
        lancGerencial.setEmpresa(empresa);
        lancGerencial.setDataCadastro(data);
        lancGerencial.setDataPrevista(titulo.getDataVencimento());

        List<LancamentoCtbGerencial> lanc = new ArrayList<>();
        lanc.add(lancGerencial);

        titulo.setLancCtbGerencial(lanc);
        return titulo;
    }

    /**
     * Never returns false: either all four settings are present and the result is true, or an
     * ExceptionService with msgErro is thrown. The if statements at its call sites therefore serve
     * only to raise the message.
     */
    private boolean validarDadosTitulo(PlanoConta planoConta, PlanoContaGerencial planoGerencial, Short dia, Pessoa pessoa, String msgErro) throws ExceptionService {
        if ((planoConta == null) || (planoGerencial == null) || (dia == null) || (pessoa == null)) {
            throw new ExceptionService(msgErro);
        } else {
            return true;
        }
    }

    /**
     * Builds a tax or guide payable for a third party (tipoPessoa 0). Unlike the employee variant,
     * its competence date is separate from its due date, the portfolio and accounts are used
     * exactly as given, and the managerial entry has no cost centre.
     */
    private Titulo createTituloImpostoFolha(TipoDoc tipoDoc, String observacao, Double valorTitulo, Pessoa pessoa, Date data, Empresa empresa, CarteiraCobranca carteira, PlanoConta planoConta, PlanoContaGerencial planoGerencial, Date dataCompetencia, Short debCred) {
        Titulo titulo = new Titulo();
        titulo.setPagRec((short) 0);
        titulo.setProvisao((short) 1);
        titulo.setTipoDoc(tipoDoc);
        titulo.setObservacao(observacao);
        titulo.setValor(valorTitulo);
        titulo.setNumParcTituloEstnota((short) 1);
        titulo.setPessoa(pessoa);
        titulo.setTipoPessoa((short) 0);
        titulo.setDataEmissao(data);
        titulo.setDataVencimento(data);
        titulo.setDataVencimentoBase(data);
        // Every other date on the title, including emission and registration, is set to the
        // computed due date rather than to the payment date.
        titulo.setDataCompetencia(dataCompetencia);
        titulo.setEmpresa(empresa);
        titulo.setDataCadastro(data);
        titulo.setCarteiraCobranca(carteira);
        titulo.setPlanoConta(planoConta);

        LancamentoCtbGerencial lancGerencial = new LancamentoCtbGerencial();
        lancGerencial.setGerado((short) 1);
        lancGerencial.setTipoLancamento((short) 0);
        // The entry's tipoLancamento is always 0. Every caller in this class passes debCred 0.
        lancGerencial.setDebCred(debCred);
        lancGerencial.setPlanoContaGerencial(planoGerencial);
        lancGerencial.setValor(valorTitulo);
        lancGerencial.setHistorico(observacao);
        lancGerencial.setEmpresa(empresa);
        lancGerencial.setDataCadastro(data);
        lancGerencial.setDataPrevista(titulo.getDataVencimento());

        List<LancamentoCtbGerencial> lanc = new ArrayList<>();
        lanc.add(lancGerencial);

        titulo.setLancCtbGerencial(lanc);
        return titulo;
    }

    /**
     * Moves dataPagamento forward one month, then sets the configured day. For example, 10 March
     * with day 20 gives 20 April. Adding a month clamps at month end (31 January becomes the end
     * of February), and the default lenient calendar rolls an oversized day into the next month. A
     * null day throws on unboxing.
     */
    private Date getDataPagamentoIrrf(Date dataPagamento, Short diaIrrfFolha) {
        GregorianCalendar g = new GregorianCalendar();
        g.setTime(dataPagamento);
        g.add(GregorianCalendar.MONTH, 1);
        g.set(GregorianCalendar.DAY_OF_MONTH, diaIrrfFolha);
        return g.getTime();
    }

    /**
     * Picks the month of the due date. When DateUtil.dayFromDate gives different values for
     * dataFinal and dataPagamento, the due date stays in the payment month. Otherwise it moves to
     * the next month. With payment on 10 March and day 20, the first branch gives 20 March and the
     * second gives 20 April.
     */
    private Date getDataPagamento(Date dataPagamento, Short dia, Date dataFinal) {
        if (!DateUtil.dayFromDate(dataFinal).equals(DateUtil.dayFromDate(dataPagamento))) {
            GregorianCalendar g = new GregorianCalendar();
            g.setTime(dataPagamento);
            g.set(GregorianCalendar.DAY_OF_MONTH, dia);
            return g.getTime();
        } else {
            GregorianCalendar g = new GregorianCalendar();
            g.setTime(dataPagamento);
            g.add(GregorianCalendar.MONTH, 1);
            g.set(GregorianCalendar.DAY_OF_MONTH, dia);
            return g.getTime();
        }
    }

    /**
     * Creates one guide title, tagged 10, per event and period end date, for events listed in some
     * ItemEventoGuiaFolha. Each title takes its payee, accounts and due day from that event's
     * single ParametrizacaoGuiaEventoFolha.
     */
    public List findTitulosGuiaEventosFolha(Date dataPagamento, TipoDoc tipoDoc, CarteiraCobranca carteira, EmpresaContabilidade empresaContabilidade, Empresa empresa) throws ExceptionService {
        List<ItemOutrosTitulosFolha> titulos = new ArrayList();
        // Item values are summed per event type and period end. Only periods paid on this date for
        // the company that have an INSS calculation linked to them are counted.
        String hql =
                " select sum(item.valor) as VALOR,"
                + "  item.eventoColaborador.tipoCalculoEvento.identificador as ID_EVENTO, item.eventoColaborador.tipoCalculoEvento.evento.descricao as DESCRICAO ,"
                + "  item.movimentoFolha.aberturaPeriodo.dataFinal as DATA_FINAL "
                + " from ItemMovimentoFolha item"
                + " where"
                + " exists ( select guia.identificador "
                + "           from ItemEventoGuiaFolha guia "
                + "           where guia.tipoCalculo = item.eventoColaborador.tipoCalculoEvento ) "
                + " and "
                + " item.movimentoFolha.aberturaPeriodo.dataPagamento = :dataPagamento "
                + " and "
                + " exists(select inss.identificador  "
                + "          from CalculoInssEmpresa inss"
                + "          inner join inss.aberturasPeriodo abr"
                + "          where"
                + "          abr.aberturaPeriodo = item.movimentoFolha.aberturaPeriodo)  "
                + " and "
                + " item.movimentoFolha.aberturaPeriodo.empresa.identificador = :empresa"
                + " group by "
                + " item.eventoColaborador.tipoCalculoEvento.identificador, item.eventoColaborador.tipoCalculoEvento.evento.descricao, item.movimentoFolha.aberturaPeriodo.dataFinal ";
        List ret = CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setDate("dataPagamento", dataPagamento)
                .setLong("empresa", empresa.getIdentificador())
                .setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE).list();
        // No matching rows returns a fresh empty list, so callers never receive null.
        if (ret != null && !ret.isEmpty()) {
            for (Object obj : ret) {
                HashMap hash = (HashMap) obj;
                Double valorGuia = (Double) hash.get("VALOR");
                Long idEvento = (Long) hash.get("ID_EVENTO");
                String descricao = (String) hash.get("DESCRICAO");
                Date dataFinal = (Date) hash.get("DATA_FINAL");
                // Throws when the event has no parametrization or has more than one, which stops
                // the whole guide generation.
                ParametrizacaoGuiaEventoFolha p = findParametrizacaoGuiaEvento(idEvento, descricao);
                // The error message names the event's description, so the user knows which
                // parametrization to complete.
                if (validarDadosTitulo(p.getPlanoContaContabil(), p.getPlanoContaGerencial(), p.getDiaVencimento(), p.getPessoa(), "Primeiro, revise os dados dos Titulos do evento: " + descricao + " ")) {
                    String observacao = "Titulo referente a guia de " + descricao;
                    Titulo titulo = createTituloImpostoFolha(tipoDoc, observacao, valorGuia, p.getPessoa(),
                            getDataPagamento(dataPagamento, p.getDiaVencimento(), dataFinal), empresa, carteira, p.getPlanoContaContabil(),
                            p.getPlanoContaGerencial(), dataFinal, (short) 0);
                    titulos.add(new ItemOutrosTitulosFolha(titulo, (short) 10));
                }
            }
        } else {
            return new ArrayList();
        }

        return titulos;
    }

    /**
     * Resolves the one parametrization whose guide item points at the given calculation type.
     * descricao is used only in the error messages.
     */
    private ParametrizacaoGuiaEventoFolha findParametrizacaoGuiaEvento(Long idEvento, String descricao) throws ExceptionService {
        String hql = " select p "
                + " from ParametrizacaoGuiaEventoFolha p "
                + " inner join p.itemEventoGuia item "
                + " where  item.tipoCalculo.identificador = :idEvento ";
        List ret = CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setLong("idEvento", idEvento).list();
        if (ret != null && !ret.isEmpty()) {
            // Duplicate parametrizations are reported with their identifiers separated by
            // semicolons, for example "…evento: X\n 12;15;", rather than choosing one of them.
            if (ret.size() > 1) {
                String msg = "Existe mais de uma Parametrização para a Guia do evento: " + descricao + "\n ";
                for (Object object : ret) {
                    ParametrizacaoGuiaEventoFolha p = (ParametrizacaoGuiaEventoFolha) object;
                    msg += p.getIdentificador() + ";";
                }
                throw new ExceptionService(msg);
            }
            return (ParametrizacaoGuiaEventoFolha) ret.get(0);
        } else {
            throw new ExceptionService("Não existe Parametrização para a Guia do evento: " + descricao);
        }
    }

    /**
     * Looks up ItemRemessaFolhaCnab rows tied to these férias. It returns true whenever the query
     * yields a non-empty list.
     */
    private boolean verificarPagamentoFeriasBanco(FeriasColaborador f) {
        String hql = " select i.identificador "
                + " from ItemRemessaFolhaCnab i "
                + " where  i.feriasColaborador = :ferias ";
        List ret = CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setEntity("ferias", f).list();
        if (ret != null && !ret.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Reports whether the termination already appears in any ItemRemessaFolhaCnab row. A true
     * result suppresses only the net termination title in findRecisaoPorPagamento.
     */
    private boolean verificarPagamentoRescisaoBanco(Recisao recisao) {
        String hql = " select i.identificador "
                + " from ItemRemessaFolhaCnab i "
                + " where  i.recisao = :recisao ";
        List ret = CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setEntity("recisao", recisao).list();
        if (ret != null && !ret.isEmpty()) {
            return true;
        }
        return false;
    }
}
