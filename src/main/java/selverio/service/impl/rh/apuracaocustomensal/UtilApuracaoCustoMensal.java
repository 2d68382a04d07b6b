/*
 * Computes a company's monthly cost per employee from payroll movements, and prints saved results.
 * A caller first takes the relief percentage from the period's company INSS calculation. It then
 * takes one alias map per payroll movement in the range from findFolhaCustoMensal, which also
 * attaches the loaded MovimentoFolha. calcularCustoMensalPorColaborador reads those maps and, per
 * movement, adds the summed cost-composing earnings, FGTS, employer INSS, the RAT and FAP charge,
 * the FGTS fine, the notice charge and, for tipoFolha 0 only, provisaoDec and provisaoFerias. The
 * sum goes into an ItemCustoMensalColaborador. imprimirCustosMensais later reads the stored items
 * of an ApuracaoCustoProvisao and hands them to the report service.
 */
package selverio.service.impl.rh.apuracaocustomensal;

import com.touchcomp.basementor.model.vo.ApuracaoCustoProvisao;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementor.model.vo.ItemCustoMensalColaborador;
import com.touchcomp.basementor.model.vo.MovimentoFolha;

import contatocore.util.ContatoFormatUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;
import selverio.utilities.CoreUtilityFactory;

import net.sf.jasperreports.engine.JasperPrint;

import org.hibernate.transform.AliasToEntityMapResultTransformer;

public class UtilApuracaoCustoMensal {

    /**
     * The opening's start and end dates must equal the arguments exactly, with tipoFolha 0.
     * Because coalesce turns a stored null percentage into 0, a null here can only mean that no
     * row matched, which raises the service exception. If several rows match, uniqueResult throws
     * from Hibernate instead.
     */
    public Double percentualDesoneracaoInssEmpresa(Date dataInicio, Date dataFinal, Empresa empresa) throws ExceptionService {
        String hql
                = " select "
                + " coalesce(inss.percDesoneracao,0) "
                + " from CalculoInssEmpresa inss "
                + " inner join inss.aberturasPeriodo abr "
                + " where "
                + " abr.aberturaPeriodo.dataInicio = :dataInicio "
                + " and "
                + " abr.aberturaPeriodo.dataFinal = :dataFinal "
                + " and "
                + " abr.aberturaPeriodo.empresa = :empresa "
                + " and "
                + " abr.aberturaPeriodo.tipoCalculo.tipoFolha = :folhaPagamento ";
        Double perc = (Double) CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setDate("dataInicio", dataInicio)
                .setDate("dataFinal", dataFinal)
                .setEntity("empresa", empresa)
                .setShort("folhaPagamento", (short) 0)
                .uniqueResult();
        if (perc == null) {
            throw new ExceptionService("Não existe uma apuração de INSS para este periodo.");
        }
        return perc;
    }

    /**
     * CRIA A LISTA DE BASE DE CALCULO E FGTS QUE SERÁ PASSADO COMO PARAMETRO
     * PARA AS DEMAIS ROTINAS DE CALCULO
     *
     * @param dataInicio
     * @param dataFinal
     * @param empresa
     * @return
     * @throws ExceptionService
     */
    public List findFolhaCustoMensal(Date dataInicio, Date dataFinal, Empresa empresa) throws ExceptionService {
        // Keeps movements whose opening lies wholly inside the range, for tipoFolha 0, 6 or 8.
        // Because the movement identificador is a grouping column, each movement produces its own
        // row. So an employee with both a regular and a complementary movement in the range
        // appears twice and later gets two cost items.
        String hql
                = " select "
                + " movimentoFolha.bcInssSalario as BC_INSS, "
                + " movimentoFolha.vrFgtsSalario as VR_FGTS, "
                + " movimentoFolha.colaborador.identificador as COLABORADOR, "
                + " movimentoFolha.identificador as ID_FOLHA "
                + " from MovimentoFolha movimentoFolha "
                + " where "
                + " movimentoFolha.aberturaPeriodo.dataInicio >= :dataInicial and "
                + " movimentoFolha.aberturaPeriodo.dataFinal  <= :dataFinal "
                + " and "
                + " movimentoFolha.empresa = :empresa "
                + " and "
                + " (movimentoFolha.aberturaPeriodo.tipoCalculo.tipoFolha = :folhaPagamento "
                + " or "
                + " movimentoFolha.aberturaPeriodo.tipoCalculo.tipoFolha = :recisaoComplementar"
                + " or "
                + " movimentoFolha.aberturaPeriodo.tipoCalculo.tipoFolha = :folhaComplementar)"
                + " group by "
                + " movimentoFolha.colaborador.identificador, "
                + " movimentoFolha.bcInssSalario , movimentoFolha.bcInssFerias  , movimentoFolha.bcInss13Sal, "
                + " movimentoFolha.vrFgtsSalario ,  movimentoFolha.vrFgtsFerias , movimentoFolha.vrFgts13Sal,  movimentoFolha.identificador ";
        List<HashMap> hashs = CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setDate("dataInicial", dataInicio)
                .setDate("dataFinal", dataFinal)
                .setEntity("empresa", empresa)
                .setShort("folhaPagamento", (short) 0)
                .setShort("recisaoComplementar", (short) 8)
                .setShort("folhaComplementar", (short) 6)
                .setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE)
                .list();
        // Each row triggers one more lookup to load the full movement. It is stored under
        // MOV_FOLHA because calcularCustoMensalPorColaborador reads the movement's opening and
        // calculation type from it; calling that method with maps lacking this key fails.
        for (HashMap hash : hashs) {
            Long idMov = (Long) hash.get("ID_FOLHA");
            MovimentoFolha mov = (MovimentoFolha) CoreService.simpleFindByCriteriaUniqueResult(CoreDAOFactory.getInstance().getDAOMovimentoFolha(), "identificador", idMov, 0);
            hash.put("MOV_FOLHA", mov);
        }
        return hashs;
    }

    /**
     * CALCULA O CUSTO MENSAL POR COLABORADOR
     *
     * @param movsFolha
     * @param empresaRh
     * @param percentualDesoneracao
     * @param periodoFinal
     * @return
     * @throws ExceptionService
     */
    public List calcularCustoMensalPorColaborador(List movsFolha, EmpresaRh empresaRh, Double percentualDesoneracao, Date periodoFinal) throws ExceptionService {
        // Expects maps produced by findFolhaCustoMensal and returns one item per map, in input
        // order. BC_INSS and VR_FGTS are unboxed by arithmetic, so they must not be null. The
        // employee is looked up again by identificador for every row, including repeated
        // employees.
        List itens = new ArrayList();
        for (Object obj : movsFolha) {
            HashMap hash = (HashMap) obj;
            MovimentoFolha mov = (MovimentoFolha) hash.get("MOV_FOLHA");
            Long identificador = (Long) hash.get("COLABORADOR");
            Colaborador colaborador = (Colaborador) CoreService.simpleFindByCriteriaUniqueResult(CoreDAOFactory.getInstance().getDAOColaborador(), "identificador", identificador, 0);
            Double vlrFgts = (Double) hash.get("VR_FGTS");
            Double bcInss = (Double) hash.get("BC_INSS");
            Long idMovFolha = (Long) hash.get("ID_FOLHA");
            Double vlrCusto = getValorCustoIndividual(idMovFolha);
            Double vlrInssEmpresa = vlrInssEmpresa(bcInss, percentualDesoneracao, empresaRh);
            Double vlrInssTerceiros = vlrInssTerceiros(bcInss, empresaRh);
            Double vlrMultaRecisao = vlrMultaFgts(vlrFgts);
            Double vlrAvisoIndenizado = vlrAvisoIndenizado(bcInss, empresaRh);
            Double provisaoDec = 0.0;
            Double provisaoFerias = 0.0;
            // Movements of type 6 or 8 keep both provisions at 0.0. For type 0, a missing
            // provision row returns null and becomes 0.0; otherwise the value is rounded to two
            // decimals.
            if (mov.getAberturaPeriodo().getTipoCalculo().getTipoFolha().equals((short) 0))//SOMENTE FOLHA DE PAGAMENTO
            {
                Double dec = vlrProvisaoDec(colaborador, periodoFinal);
                Double ferias = vlrProvisaoFerias(colaborador, periodoFinal);
                provisaoDec = dec != null ? ContatoFormatUtil.arrredondarNumero(dec, 2) : 0.0;
                provisaoFerias = ferias != null ? ContatoFormatUtil.arrredondarNumero(ferias, 2) : 0.0;
            }
            // Example: cost 3000.00, FGTS 240.00, employer INSS 450.00, RAT and FAP charge 90.00,
            // fine 120.00, notice charge 60.00, provisaoDec 250.00 and provisaoFerias 333.33 sum
            // to 4543.33. The sum is rounded again, because employer INSS and the summed cost
            // arrive unrounded.
            Double totalCustoColaborador
                    = vlrCusto + vlrFgts + vlrInssEmpresa + vlrInssTerceiros + vlrMultaRecisao + vlrAvisoIndenizado + provisaoDec + provisaoFerias;
            totalCustoColaborador = ContatoFormatUtil.arrredondarNumero(totalCustoColaborador, 2);
            // The cost center stored on the item is the one set on the employee at the moment of
            // calculation.
            ItemCustoMensalColaborador item
                    = new ItemCustoMensalColaborador(vlrCusto, vlrFgts, vlrMultaRecisao, vlrAvisoIndenizado, vlrInssTerceiros, provisaoDec, provisaoFerias, vlrInssEmpresa, colaborador, totalCustoColaborador, colaborador.getCentroCusto());
            itens.add(item);
        }
        return itens;
    }

    /**
     * RETORNA O VALOR DA PROVISÃO DE FÉRIAS
     *
     * @param colaborador
     * @param dataFinal
     * @return
     */
    private Double vlrProvisaoFerias(Colaborador colaborador, Date dataFinal) {
        // Reads the ItemProvisaoFerias of the employee whose provision period equals dataFinal. It
        // returns null when none exists, which the caller maps to 0.0, and uniqueResult throws
        // when several exist.
        String hql
                = " select coalesce(item.valorMensal,0) "
                + " from ItemProvisaoFerias item "
                + " where "
                + " item.colaborador = :colaborador "
                + " and "
                + " item.provisao.periodo = :periodo ";
        return (Double) CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setEntity("colaborador", colaborador)
                .setDate("periodo", dataFinal)
                .uniqueResult();
    }

    /**
     * RETORNA O VALOR DA PROVISÃO DE DECIMO TERCEIRO
     *
     * @param colaborador
     * @param dataFinal
     * @return
     */
    private Double vlrProvisaoDec(Colaborador colaborador, Date dataFinal) {
        // Same lookup as vlrProvisaoFerias, but against ItemProvisaoDec, with the same null and
        // uniqueness behavior.
        String hql
                = " select coalesce(item.valorMensal,0) "
                + " from ItemProvisaoDec item "
                + " where "
                + " item.colaborador = :colaborador "
                + " and "
                + " item.provisao.periodo = :periodo   ";
        return (Double) CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setEntity("colaborador", colaborador)
                .setDate("periodo", dataFinal)
                .uniqueResult();
    }

    /**
     * RETORNA O VALOR DO INSS DA EMPRESA
     *
     * @param bcInss
     * @param percDesoneracao
     * @param empresaRh
     * @return
     */
    private Double vlrInssEmpresa(Double bcInss, Double percDesoneracao, EmpresaRh empresaRh) {
        // A relief of exactly 100 short-circuits to 0.0. Otherwise the employer rate is applied
        // first and the result is then scaled by the non-relieved share. For example, base 3000,
        // rate 20 and relief 25 give 3000 × 0.20 = 600, then 600 × 0.75 = 450. Unlike its
        // siblings, the result is not rounded here.
        if (percDesoneracao == 100.0) {
            return 0.0;
        }
        Double inss = bcInss * (empresaRh.getPercInssEmpresa() / 100);
        inss = inss * ((100 - percDesoneracao) / 100);
        return inss;
    }

    /**
     * RETORNA O VALOR DO INSS TERCEIROS
     *
     * @param bcInss
     * @param empresaRh
     * @return
     */
    private Double vlrInssTerceiros(Double bcInss, EmpresaRh empresaRh) {
        // The base is multiplied by indiceFAP and by percRat as a fraction, then rounded to two
        // decimals. For example, 3000 × 1.5 × 0.02 = 90.00.
        Double indiceFat = empresaRh.getIndiceFAP();
        Double percRat = empresaRh.getPercRat();
        return ContatoFormatUtil.arrredondarNumero(bcInss * indiceFat * (percRat / 100), 2);
    }

    /**
     * RETORNA VALOR MULTA FGTS
     *
     * @param vlrFgts
     * @return
     */
    private Double vlrMultaFgts(Double vlrFgts) {
        // Takes half of the FGTS value, rounded to two decimals, so 240.00 becomes 120.00.
        return ContatoFormatUtil.arrredondarNumero(vlrFgts * 0.5, 2);
    }

    /**
     * RETORNA O VALOR DO AVISO INDENIZADO
     *
     * @param vlrCusteio
     * @param empresaRh
     * @return 
     */
    private Double vlrAvisoIndenizado(Double vlrCusteio, EmpresaRh empresaRh) {
        // The caller passes the INSS base as vlrCusteio. A base of 3000 with a 2 percent setting
        // gives 60.00.
        Double percAvisoIndenizado = empresaRh.getPercDescontoAvisoIndenizadoCusteio();
        return ContatoFormatUtil.arrredondarNumero(vlrCusteio * (percAvisoIndenizado / 100), 2);
    }

    /**
     * RETORNA O VALOR DE CUSTO INDIVIDUAL
     *
     * @param idMovFolha
     * @return
     */
    private Double getValorCustoIndividual(Long idMovFolha) {
        // Sums the values of the movement's items whose event has tipoEvento 0 and whose
        // calculation type has compoeCustoColaborador 1. Because coalesce returns 0 instead of
        // null when nothing qualifies, the caller can add the result directly.
        String hql
                = " select coalesce(sum(item.valor),0) "
                + " from ItemMovimentoFolha item "
                + " where "
                + " item.eventoColaborador.tipoCalculoEvento.evento.tipoEvento = :provento "
                + " and "
                + " item.movimentoFolha.identificador = :idFolha "
                + " and "
                + " item.eventoColaborador.tipoCalculoEvento.compoeCustoColaborador = :sim  ";
        return (Double) CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setShort("provento", (short) 0)
                .setLong("idFolha", idMovFolha)
                .setShort("sim", (short) 1)
                .uniqueResult();
    }

    public JasperPrint imprimirCustosMensais(ApuracaoCustoProvisao custo, HashMap parametros) throws ExceptionService {
        // The left join keeps items without a cost center, whose CENTRO_C and CODIGO come back
        // null. Rows are sorted by cost-center name and then by person name.
        String hql
                = " select "
                + " item.colaborador.pessoa.nome as NOME ,"
                + " item.colaborador.dataAdmissao as ADMISSAO,"
                + " item.apuracaoCusto.periodo as PERIODO, "
                + " item.colaborador.numeroRegistro as NR_REGISTRO,"
                + " item.vlrCustoMensal as CUSTO_MENSAL,"
                + " item.vlrFgts as FGTS,"
                + " item.inssEmpresa as INSS_EMPRESA,"
                + " item.vlrMultaRecisao as MULTA,"
                + " item.vlrInssTerceiros as INSS_TERCEIROS,"
                + " item.provisaoFerias as PROVISAO_FERIAS,"
                + " item.provisaoDec as PROVISAO_DEC ,"
                + " item.totalCustoColaborador as TOTAL, "
                + " cc.nome as CENTRO_C, "
                + " cc.codigo as CODIGO "
                + " from ItemCustoMensalColaborador item "
                + " left join item.centroCusto cc "
                + " where "
                + " item.apuracaoCusto = :custo "
                + " order by cc.nome, item.colaborador.pessoa.nome";

        List dados
                = CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setEntity("custo", custo)
                .setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE)
                .list();

        // The compiled report file is located under the reports directory given by the Jasper
        // utility, joined with the platform's file separator.
        String path = CoreUtilityFactory.getUtilityJasperReports().getPathReports()
                + File.separator + "rh"
                + File.separator + "relatorios"
                + File.separator + "customensal"
                + File.separator + "LISTAGEM_CUSTO_MENSAL.jasper";
        // The path, the caller's parameters and the rows travel as request attributes named path,
        // parametros and dados. The report service's getJasperPrintDataSource operation returns
        // the filled JasperPrint.
        CoreRequestContext r = new CoreRequestContext();
        r.setAttribute("path", path);
        r.setAttribute("parametros", parametros);
        r.setAttribute("dados", dados);
        return (JasperPrint) CoreServiceFactory.getCoreReportService().execute(r, "getJasperPrintDataSource");
    }
}
