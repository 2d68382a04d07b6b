/*
 * Builds the ICMS DIFAL figures for one company and period by summing ledger amounts from its own
 * invoices per state, and looks up earlier records through the DAO. A request enters through
 * calcularValoresApuracaoIcmsDifal. That method always runs the exit query, and only when the flag
 * is 1 does it append the entry-billing rows to that same list. Each query row is a map keyed by
 * its select aliases, which is then given a UF entity. After each batch comes one extra row that
 * carries the summed VALOR_REM under the company's own state.
 */
package selverio.service.impl.apuracaoicmsdifal;

import com.touchcomp.basementor.model.vo.ApuracaoIcmsDifalOrigemDestino;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.AliasToEntityMapResultTransformer;

public class ServiceApuracaoIcmsDifalOrigemDestino extends CoreService {

    /**
     * Each constant's value is the exact name of a method in this class.
     */
    public static final String CALCULAR_VALORES_APURACAO_ICMS_DIFAL = "calcularValoresApuracaoIcmsDifal";
    public static final String FIND_APURACAO_MES_ANTERIOR = "findApuracaoMesAnterior";
    public static final String FIND_OBRIG_IMCS_DIFAL_MES_ANTERIOR_POR_UF = "findObrigIcmsDifalMesAnteriorPorUF";

    /**
     * Expects the request attributes dataInicial, dataFinal, empresa and calcularDifalFatEntrada.
     * A null flag or any value other than 1 leaves out the entry-billing rows. The entry step adds
     * to and returns the list it was given, so the result is one list with the exit rows first and
     * the entry rows after them.
     */
    public List calcularValoresApuracaoIcmsDifal(CoreRequestContext request) throws ExceptionService {
        Date dataInicial = (Date) request.getAttribute("dataInicial");
        Date dataFinal = (Date) request.getAttribute("dataFinal");
        Empresa empresa = (Empresa) request.getAttribute("empresa");
        Short calcularDifalFatEntrada = (Short) request.getAttribute("calcularDifalFatEntrada");
        List lista = getValoresIcmsDifalSaida(dataInicial, dataFinal, empresa);
        if ((calcularDifalFatEntrada != null) && (calcularDifalFatEntrada.equals((short) 1))) {
            lista = getValoresIcmsDifalFatEntrada(dataInicial, dataFinal, empresa, lista);
        }
        return lista;
    }

    /**
     * Returns one map per state for non-cancelled exit entries (entradaSaidaNaturezaOp 1) in the
     * period whose three summed amounts total above zero, followed by one summary row.
     */
    public List getValoresIcmsDifalSaida(Date dataInicial, Date dataFinal, Empresa empresa) throws ExceptionService {
        Session session = CoreBdUtil.getInstance().getSession();
        // ICMS PARTILHA SAIDA
        Query query = session.createQuery(
                "SELECT "
                + "sum(l.valorIcmsPartilhaRem) as VALOR_REM, "
                + "sum(l.valorIcmsPartilhaDest) as VALOR_DEST, "
                + "sum(l.valorFundoPobreza) as VALOR_FUNDO_POBREZA, "
                + "l.uf.identificador as ID_UF, "
                + "l.entradaSaidaNaturezaOp as ENTRADA_SAIDA "
                + "FROM NotaFiscalPropria n "
                + " inner join n.livrosFiscais l "
                + "WHERE l.dataLivro between :dataInicial and :dataFinal  "
                + " and l.empresa = :empresa  "
                + " and l.cancelado = :naoCancelado  "
                + " and l.entradaSaidaNaturezaOp = :saida "
                + "GROUP BY l.uf.identificador, l.entradaSaidaNaturezaOp "
                + "HAVING (sum(l.valorIcmsPartilhaRem) + sum(l.valorIcmsPartilhaDest) +sum(l.valorFundoPobreza) ) > 0");
        query.setDate("dataInicial", dataInicial);
        query.setDate("dataFinal", dataFinal);
        query.setEntity("empresa", empresa);
        query.setShort("naoCancelado", (short) 0);
        query.setShort("saida", (short) 1);
        // Turns each result row into a map keyed by the aliases above; the loop below and the
        // added summary row both rely on those keys.
        query.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        List lista = query.list();

        // * Soma o valor REMETENTE de todos os UFs 
        Double valorRemetente = 0.0;
        if (lista != null) {
            for (Object item : lista) {
                HashMap linha = (HashMap) item;
                // Adds each state's sender share into the running total used for the summary row.
                valorRemetente += (Double) linha.get("VALOR_REM");
                // Adicione a chave UF com o VO UnidadeFederativa vinculado.
                UnidadeFederativa uf = (UnidadeFederativa) CoreService.simpleFindByPrimaryKey(CoreDAOFactory.getInstance().getDAOUnidadeFederativa(), (Long) linha.get("ID_UF"));
                // Stores the looked-up UnidadeFederativa under UF, the same key the summary row
                // uses for the company's state.
                linha.put("UF", uf);
            }
            // * Adiciona o remetente em uma nova linha
            if (valorRemetente > 0) {
                HashMap linha = new HashMap();
                linha.put("VALOR_REM", valorRemetente);
                linha.put("VALOR_DEST", 0.0);
                linha.put("VALOR_FUNDO_POBREZA", 0.0);
                linha.put("UF", empresa.getPessoa().getEndereco().getCidade().getUf());
                linha.put("ENTRADA_SAIDA", (short) 1);
                lista.add(linha);
            }
        }
        return lista;
    }

    /**
     * Runs the same aggregation for entradaSaidaNaturezaOp 2 and adds every fetched row, then a
     * summary row marked 2, onto listaSaida, which must be non-null. The returned list is
     * listaSaida itself, not the query result.
     */
    public List getValoresIcmsDifalFatEntrada(Date dataInicial, Date dataFinal, Empresa empresa, List<HashMap> listaSaida) throws ExceptionService {
        Session session = CoreBdUtil.getInstance().getSession();
        // ICMS PARTILHA FAT ENTRADA
        Query query = session.createQuery(
                "SELECT "
                + "sum(l.valorIcmsPartilhaRem) as VALOR_REM, "
                + "sum(l.valorIcmsPartilhaDest) as VALOR_DEST, "
                + "sum(l.valorFundoPobreza) as VALOR_FUNDO_POBREZA, "
                + "l.uf.identificador as ID_UF, "
                + "l.entradaSaidaNaturezaOp as ENTRADA_SAIDA "
                + "FROM NotaFiscalPropria n "
                + " inner join n.livrosFiscais l "
                + "WHERE l.dataLivro between :dataInicial and :dataFinal  "
                + " and l.empresa = :empresa  "
                + " and l.cancelado = :naoCancelado  "
                + " and l.entradaSaidaNaturezaOp = :faturamentoEntrada "
                + "GROUP BY l.uf.identificador, l.entradaSaidaNaturezaOp "
                + "HAVING (sum(l.valorIcmsPartilhaRem) + sum(l.valorIcmsPartilhaDest) +sum(l.valorFundoPobreza) )  > 0");
        query.setDate("dataInicial", dataInicial);
        query.setDate("dataFinal", dataFinal);
        query.setEntity("empresa", empresa);
        query.setShort("naoCancelado", (short) 0);
        query.setShort("faturamentoEntrada", (short) 2);
        query.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        List lista = query.list();

        // Soma o valor REMETENTE de todos os UFs
        Double valorRemetente = 0.0;
        if (lista != null) {
            for (Object item : lista) {
                HashMap linha = (HashMap) item;
                valorRemetente += (Double) linha.get("VALOR_REM");
                // Adicione a chave UF com o VO UnidadeFederativa vinculado.
                UnidadeFederativa uf = (UnidadeFederativa) CoreService.simpleFindByPrimaryKey(CoreDAOFactory.getInstance().getDAOUnidadeFederativa(), (Long) linha.get("ID_UF"));
                linha.put("UF", uf);
                listaSaida.add(linha);
            }
            // Adiciona o remetente em uma nova linha
            if (valorRemetente > 0) {
                HashMap linha = new HashMap();
                linha.put("VALOR_REM", valorRemetente);
                linha.put("VALOR_DEST", 0.0);
                linha.put("VALOR_FUNDO_POBREZA", 0.0);
                linha.put("UF", empresa.getPessoa().getEndereco().getCidade().getUf());
                linha.put("ENTRADA_SAIDA", (short) 2);
                listaSaida.add(linha);
            }
        }
        return listaSaida;
    }

    /**
     * Reads dataInicial and empresa from the request and leaves the search for the earlier record
     * to the DAO.
     */
    public ApuracaoIcmsDifalOrigemDestino findApuracaoMesAnterior(CoreRequestContext request) throws ExceptionService {
        Date dataInicial = (Date) request.getAttribute("dataInicial");
        Empresa empresa = (Empresa) request.getAttribute("empresa");
        return CoreDAOFactory.getInstance().getDAOApuracaoIcmsDifalOrigemDestino().findApuracaoMesAnterior(dataInicial, empresa);
    }

    /**
     * Reads empresa and uf from the request and passes them to the DAO in the order uf, empresa;
     * unlike the other methods here, it declares no checked exception.
     */
    public Object findObrigIcmsDifalMesAnteriorPorUF(CoreRequestContext request) {
        Empresa empresa = (Empresa) request.getAttribute("empresa");
        UnidadeFederativa uf = (UnidadeFederativa) request.getAttribute("uf");
        return CoreDAOFactory.getInstance().getDAOApuracaoIcmsDifalOrigemDestino().findObrigIcmsDifalMesAnteriorPorUF(uf, empresa);
    }
}
