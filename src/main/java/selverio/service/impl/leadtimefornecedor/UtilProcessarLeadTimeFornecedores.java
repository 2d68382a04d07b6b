/*
 * Recomputes supplier lead times per grade/color from history. Purchase orders are paired with
 * later invoices of the same supplier that carry the same grade. The days to the first entry are
 * averaged per supplier and grade, and each average is written to the stored lead time records.
 */
package selverio.service.impl.leadtimefornecedor;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.GradeCor;
import com.touchcomp.basementor.model.vo.LeadTimeFornProduto;
import com.touchcomp.basementor.model.vo.LeadTimeFornecedor;
import com.touchcomp.basementor.model.vo.UnidadeFatFornecedor;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import selverio.dao.CoreDAOFactory;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionDatabase;
import selverio.tools.DateUtil;

class UtilProcessarLeadTimeFornecedores {

    /**
     * For each supplier and grade/color of the company's purchase orders, the lead time is the
     * average of the days from each order's emission to the first entry, up to dataBase, of an
     * invoice of that supplier carrying the grade. Each result is stored in the supplier's lead
     * time of the grade, created when missing.
     */
    void processaLeadTimeFornecedores(Date dataBase, Empresa empresa) throws ExceptionDatabase {
        // One row per purchase order and grade: supplier id, grade id, the order's emission date
        // and the earliest entry date among matching invoices entered between that emission and
        // dataBase; an order with no such invoice yields no row.
        List<Object[]> linhas = CoreBdUtil.getInstance().getSession().createQuery(
                "select oc.unidadeFatFornecedor.identificador, i.gradeCor.identificador, oc.dataEmissao, min(nf.dataEntrada) "
                + " from ItemOrdemCompra i inner join i.ordemCompra oc, GradeItemNotaTerceiros g inner join g.itemNotaTerceiros it inner join it.notaFiscalTerceiros nf "
                + " where oc.empresa = :empresa and nf.empresa = :empresa and nf.unidadeFatFornecedor = oc.unidadeFatFornecedor and g.gradeCor = i.gradeCor "
                + " and nf.dataEntrada >= oc.dataEmissao and nf.dataEntrada <= :dataBase "
                + " group by oc.identificador, oc.unidadeFatFornecedor.identificador, i.gradeCor.identificador, oc.dataEmissao")
                .setEntity("empresa", empresa).setDate("dataBase", dataBase).list();
        // Keyed by the pair supplier id and grade id; List equality lets every order of the same
        // pair share one slot. The array holds the sum of days and the count of orders, and the
        // linked map keeps first-seen order.
        Map<List<Long>, int[]> dias = new LinkedHashMap<>();
        for (Object[] l : linhas) {
            int[] soma = dias.computeIfAbsent(List.of((Long) l[0], (Long) l[1]), k -> new int[2]);
            soma[0] += DateUtil.diferenceDayBetweenDates((Date) l[2], (Date) l[3]);
            soma[1]++;
        }
        for (Map.Entry<List<Long>, int[]> e : dias.entrySet()) {
            LeadTimeFornecedor lead = (LeadTimeFornecedor) CoreBdUtil.getInstance().getSession().createQuery(
                    "select l from LeadTimeFornecedor l inner join l.leadTimeFornProduto p "
                    + " where l.unidadeFatFornecedor.identificador = :idFornecedor and p.gradeCor.identificador = :idGradeCor and p.empresa = :empresa")
                    .setLong("idFornecedor", e.getKey().get(0)).setLong("idGradeCor", e.getKey().get(1)).setEntity("empresa", empresa)
                    .setMaxResults(1).uniqueResult();
            // No record yet for this supplier, grade and company, so one is built, with session
            // load references to supplier and grade by id.
            if (lead == null) {
                lead = new LeadTimeFornecedor();
                lead.setUnidadeFatFornecedor(CoreBdUtil.getInstance().getSession().load(UnidadeFatFornecedor.class, e.getKey().get(0)));
                lead.setLeadTimeFornProduto(new LeadTimeFornProduto());
                lead.getLeadTimeFornProduto().setEmpresa(empresa);
                lead.getLeadTimeFornProduto().setGradeCor(CoreBdUtil.getInstance().getSession().load(GradeCor.class, e.getKey().get(1)));
            }
            // Average rounded to whole days: orders taking 4 and 7 days give 11 / 2 = 5.5, stored
            // as 6. Each key got at least one row, so the count is never zero.
            lead.getLeadTimeFornProduto().setLeadTime(Math.round((float) e.getValue()[0] / e.getValue()[1]));
            // The product lead time is saved first and the saved instance set back, so the
            // supplier record saved next points at the persisted one.
            lead.setLeadTimeFornProduto((LeadTimeFornProduto) CoreDAOFactory.getInstance().getDAOLeadTimeFornProduto().saveOrUpdate(lead.getLeadTimeFornProduto()));
            CoreDAOFactory.getInstance().getDAOLeadTimeFornecedor().saveOrUpdate(lead);
        }
    }
}
