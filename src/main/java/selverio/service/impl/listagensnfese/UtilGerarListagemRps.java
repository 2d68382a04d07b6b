/*
 * Produces the RPS listing report in two steps. pesquisarRps builds an HQL query from range
 * filters, a status option and an ordering option, and returns the rows as maps keyed by column
 * alias. gerarJasperPrintRps then copies the options into the caller's parameter map, lets the
 * report options service add its parameters, and fills LISTAGEM_RPS.jasper with those rows through
 * the core report service.
 */
package selverio.service.impl.listagensnfese;

import com.touchcomp.basementor.model.vo.Nodo;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.utilities.CoreUtilityFactory;

import net.sf.jasperreports.engine.JasperPrint;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.AliasToEntityMapResultTransformer;

/**
 * Builds the RPS listing. Status and ordering codes are Short constants, matched by value
 * against the caller's values.
 */
class UtilGerarListagemRps
{
  /**
   * Status filter options: 0 lists billed RPS and 1 lists cancelled ones; any other value adds no
   * status condition, so RPS of every status are listed.
   */
  private static final Short FATURADOS = Short.valueOf((short)0);
  private static final Short CANCELADOS = Short.valueOf((short)1);
  /**
   * Ordering options 0 to 4; a value outside them adds no ORDER BY clause and leaves row order to
   * the database.
   */
  private static final Short DATA_EMISSAO = Short.valueOf((short)0);
  private static final Short NUMERO_RPS = Short.valueOf((short)1);
  private static final Short NUMERO_NFSE = Short.valueOf((short)2);
  private static final Short ID_TOMADOR = Short.valueOf((short)3);
  private static final Short NOME_TOMADOR = Short.valueOf((short)4);
  
  JasperPrint gerarListagemRps(Short filtrarDataEmissao, Date dataEmissaoInicial, Date dataEmissaoFinal, Short filtrarTomadorServico, Long tomadorServicoInicial, Long tomadorServicoFinal, Short filtrarEmpresa, Long empresaInicial, Long empresaFinal, Short status, Short ordenacao, Short quebrarTomador, String fecho, Nodo nodo, HashMap parametros, Short mostrarObservacao)
    throws ExceptionService
  {
    List<HashMap> dados = pesquisarRps(filtrarDataEmissao, dataEmissaoInicial, dataEmissaoFinal, filtrarTomadorServico, tomadorServicoInicial, tomadorServicoFinal, filtrarEmpresa, empresaInicial, empresaFinal, status, ordenacao);
    return gerarJasperPrintRps(filtrarDataEmissao, dataEmissaoInicial, dataEmissaoFinal, filtrarTomadorServico, tomadorServicoInicial, tomadorServicoFinal, filtrarEmpresa, empresaInicial, empresaFinal, status, quebrarTomador, fecho, nodo, parametros, dados, mostrarObservacao);
  }
  
  private List<HashMap> pesquisarRps(Short filtrarDataEmissao, Date dataEmissaoInicial, Date dataEmissaoFinal, Short filtrarTomadorServico, Long tomadorServicoInicial, Long tomadorServicoFinal, Short filtrarEmpresa, Long empresaInicial, Long empresaFinal, Short status, Short ordenacao)
  {
    Session session = CoreBdUtil.getInstance().getSession();
    // Each filter is a disjunction that is true whenever its flag is not 1, so only flag value 1
    // applies the range. For example, filtrarEmpresa = 0 makes the company condition true for
    // every row, while its bounds are still bound. BETWEEN includes both ends, and casting
    // dataEmissao to date drops the time, so RPS issued on the final day still match.
    String hql = "SELECT r.numeroNFse AS NUMERO_NFSE, r.serie AS SERIE, r.dataEmissao AS DATA_EMISSAO, r.unidadeTomPrestRPS.tomadorPrestadorRPS.identificador AS ID_TOMADOR_SERVICO, r.unidadeTomPrestRPS.tomadorPrestadorRPS.pessoa.nome AS NOME_TOMADOR_SERVICO, r.aliquotaIss AS ALIQUOTA_ISS, r.valorIssRetido AS VALOR_ISS_RETIDO, r.aliquotaIr AS ALIQUOTA_IRRF, r.valorIr AS VALOR_IRRF, r.valorLiquidoNfse AS VALOR_LIQUIDO_NFSE, r.valorServico AS VALOR_SERVICO, r.aliquotaInss AS ALIQUOTA_INSS, r.valorInss    AS VALOR_INSS, r.observacao   AS F_OBSERVACAO FROM Rps r WHERE (:filtrarDataEmissao <> 1 OR CAST(r.dataEmissao AS date) BETWEEN :dataEmissaoInicial AND :dataEmissaoFinal) AND (:filtrarTomadorServico <> 1 OR r.unidadeTomPrestRPS.tomadorPrestadorRPS.identificador BETWEEN :tomadorServicoInicial AND :tomadorServicoFinal) AND (:filtrarEmpresa <> 1 OR r.empresa.identificador BETWEEN :empresaInicial AND :empresaFinal)";
    // Billed also requires an NFS-e number, not just the stored status.
    if (FATURADOS.equals(status)) {
      hql = hql + " AND r.numeroNFse IS NOT NULL and r.status = :status";
    } else if (CANCELADOS.equals(status)) {
      hql = hql + " AND r.status = :status";
    }
    if (DATA_EMISSAO.equals(ordenacao)) {
      hql = hql + " ORDER BY dataEmissao";
    } else if (NUMERO_RPS.equals(ordenacao)) {
      hql = hql + " ORDER BY r.numero";
    } else if (NUMERO_NFSE.equals(ordenacao)) {
      hql = hql + " ORDER BY r.numeroNFse";
    } else if (ID_TOMADOR.equals(ordenacao)) {
      hql = hql + " ORDER BY r.unidadeTomPrestRPS.tomadorPrestadorRPS.identificador";
    } else if (NOME_TOMADOR.equals(ordenacao)) {
      hql = hql + " ORDER BY r.unidadeTomPrestRPS.tomadorPrestadorRPS.pessoa.nome";
    }
    Query query = session.createQuery(hql);
    
    // All nine range parameters are bound whatever the flags are, because they appear in the query
    // text; a null Short or Long fails here on unboxing.
    query.setShort("filtrarDataEmissao", filtrarDataEmissao.shortValue());
    query.setDate("dataEmissaoInicial", dataEmissaoInicial);
    query.setDate("dataEmissaoFinal", dataEmissaoFinal);
    query.setShort("filtrarTomadorServico", filtrarTomadorServico.shortValue());
    query.setLong("tomadorServicoInicial", tomadorServicoInicial.longValue());
    query.setLong("tomadorServicoFinal", tomadorServicoFinal.longValue());
    query.setShort("filtrarEmpresa", filtrarEmpresa.shortValue());
    query.setLong("empresaInicial", empresaInicial.longValue());
    query.setLong("empresaFinal", empresaFinal.longValue());
    // the filter option maps to a different stored status value
    if (CANCELADOS.equals(status)) {
      query.setShort("status", (short)2);
    }
    if (FATURADOS.equals(status)) {
      query.setShort("status", (short)1);
    }
    // Each row becomes a map keyed by the AS aliases, such as NUMERO_NFSE or F_OBSERVACAO, so
    // renaming an alias changes the key the report receives.
    query.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
    return query.list();
  }
  
  /**
   * Mutates the caller's parameters map; ordenacao is not copied into it.
   */
  private JasperPrint gerarJasperPrintRps(Short filtrarDataEmissao, Date dataEmissaoInicial, Date dataEmissaoFinal, Short filtrarTomadorServico, Long tomadorServicoInicial, Long tomadorServicoFinal, Short filtrarEmpresa, Long empresaInicial, Long empresaFinal, Short status, Short quebrarTomador, String fecho, Nodo nodo, HashMap parametros, List<HashMap> dados, Short mostrarObservacao)
    throws ExceptionService
  {
    parametros.put("FILTRAR_DATA_EMISSAO", filtrarDataEmissao);
    parametros.put("DATA_EMISSAO_INICIAL", dataEmissaoInicial);
    parametros.put("DATA_EMISSAO_FINAL", dataEmissaoFinal);
    parametros.put("FILTRAR_TOMADOR_SERVICO", filtrarTomadorServico);
    parametros.put("TOMADOR_SERVICO_INICIAL", tomadorServicoInicial);
    parametros.put("TOMADOR_SERVICO_FINAL", tomadorServicoFinal);
    parametros.put("FILTRAR_EMPRESA", filtrarEmpresa);
    parametros.put("EMPRESA_INICIAL", empresaInicial);
    parametros.put("EMPRESA_FINAL", empresaFinal);
    parametros.put("STATUS", status);
    
    parametros.put("QUEBRAR_TOMADOR", quebrarTomador);
    parametros.put("FECHO", fecho);
    parametros.put("P_MOSTRAR_OBSERVACAO", mostrarObservacao);
    
    // Runs after the filter values are added, so the options service receives the map already
    // holding them; isPaisagem is passed as false.
    CoreServiceFactory.getServiceOpcoesRelatorio()
      .execute(CoreRequestContext.newInstance().setAttribute("params", parametros).setAttribute("isPaisagem", Boolean.valueOf(false)).setAttribute("nodo", nodo), "setarParametrosRelatorio");
    String path = CoreUtilityFactory.getUtilityJasperReports().getPathReports() + File.separator + "mercado" + File.separator + "gestaonfese" + File.separator + "listagens" + File.separator + "rps" + File.separator + "LISTAGEM_RPS.jasper";
    
    CoreRequestContext requestContext = new CoreRequestContext();
    requestContext.setAttribute("path", path);
    requestContext.setAttribute("parametros", parametros);
    requestContext.setAttribute("dados", dados);
    // The rows from pesquisarRps become the data source and the shared map the report parameters;
    // the result is cast to JasperPrint.
    return (JasperPrint)CoreServiceFactory.getCoreReportService().execute(requestContext, "getJasperPrintDataSource");
  }
}
