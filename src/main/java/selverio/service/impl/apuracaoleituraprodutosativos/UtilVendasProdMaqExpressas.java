/*
 * Builds a filled JasperReports listing of the quantities read on leased assets, summed per
 * product and grouped by subspecies. A table of five filters, each holding a flag, an HQL path and
 * a closed range, drives both the WHERE clause and the parameter binding, so the two loops must
 * walk the same table in the same order. Result rows become maps keyed by the report's field
 * names. The compiled template is then filled with those rows plus the caller's parameters.
 */
package selverio.service.impl.apuracaoleituraprodutosativos;

import com.touchcomp.basementor.model.vo.Nodo;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;

import org.hibernate.Query;

/**
 * Listing of the quantities read on the express machines, by subspecies and product. Each filter
 * flagged 1 limits its identifier, or the reading date, to the closed range given.
 */
class UtilVendasProdMaqExpressas {

    JasperPrint gerarListagemVendasProdMaqExpressas(Short filtrarEmpresa, Long empresaInicial, Long empresaFinal, Short filtrarDataPeriodo, Date dataPeriodoInicial, Date dataPeriodoFinal,
            Short filtrarMaquina, Long maquinaInicial, Long maquinaFinal, Short filtrarCliente, Long clienteInicial, Long clienteFinal,
            Short filtrarProduto, Long produtoInicial, Long produtoFinal, String fecho, Nodo nodo, HashMap parametros) throws ExceptionService {
        // Row i becomes the parameters ini i and fin i; for example, the machine filter at index 2
        // binds :ini2 and :fin2. Reordering the rows renames the parameters in both loops alike.
        Object[][] filtros = {
            {filtrarEmpresa, "a.centroEstoque.empresa.identificador", empresaInicial, empresaFinal},
            {filtrarDataPeriodo, "l.dataLeitura", dataPeriodoInicial, dataPeriodoFinal},
            {filtrarMaquina, "a.ativo.identificador", maquinaInicial, maquinaFinal},
            {filtrarCliente, "a.contratoLocacao.cliente.identificador", clienteInicial, clienteFinal},
            {filtrarProduto, "pr.identificador", produtoInicial, produtoFinal}};
        String hql = "select sub.identificador, pr.nome, sum(l.quantidade) from LeituraProdutosAtivos l inner join l.ativoCentroEstoque a "
                + " inner join l.gradeCor gc inner join gc.produtoGrade pg inner join pg.produto pr left join pr.subEspecie sub where 1 = 1 ";
        for (int i = 0; i < filtros.length; i++) {
            // Only a flag equal to Short 1 turns a filter on; null or any other value leaves that
            // range out. The paths concatenated into the query are the fixed strings of the table.
            if (Short.valueOf((short) 1).equals(filtros[i][0])) {
                hql += " and " + filtros[i][1] + " between :ini" + i + " and :fin" + i;
            }
        }
        // Grouping by pr.identificador as well as by name keeps two products with the same name
        // apart. The left join keeps products without a subspecies, whose SUB_ESPECIE is then
        // null.
        Query q = CoreBdUtil.getInstance().getSession().createQuery(hql + " group by sub.identificador, pr.identificador, pr.nome order by sub.identificador, pr.nome");
        for (int i = 0; i < filtros.length; i++) {
            if (Short.valueOf((short) 1).equals(filtros[i][0])) {
                q.setParameter("ini" + i, filtros[i][2]);
                q.setParameter("fin" + i, filtros[i][3]);
            }
        }
        List<HashMap> dados = new ArrayList<>();
        for (Object o : q.list()) {
            Object[] linha = (Object[]) o;
            HashMap h = new HashMap();
            h.put("SUB_ESPECIE", linha[0]);
            h.put("PRODUTO", linha[1]);
            h.put("QUANTIDADE", linha[2]);
            dados.add(h);
        }
        // FECHO is written into the caller's own map, so the caller still sees it after the call.
        parametros.put("FECHO", fecho);
        InputStream modelo = getClass().getResourceAsStream("LISTAGEM_VENDAS_PROD_MAQ_EXPRESSAS.jrxml");
        try {
            return JasperFillManager.fillReport(JasperCompileManager.compileReport(modelo),
                    parametros, new JRMapCollectionDataSource((List) dados));
        } catch (JRException e) {
            throw new ExceptionService(e);
        } finally {
            // The template stream is closed whether filling succeeds or throws. An error on close
            // is ignored so that it cannot replace the report or the ExceptionService.
            if (modelo != null) {
                try {
                    modelo.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
