/*
 * Finds third-party invoices whose fiscal document model code is 04, whose entry date falls in a
 * range and whose company belongs to a given company group. It then groups them by supplier into
 * EsocFornecedorProducaoRural objects, each holding one NotaAquisicaoProdRural per invoice.
 * findNotasProdRural runs the HQL on the shared CoreBdUtil session and passes any non-empty result
 * to processarNotas.
 */
package selverio.service.impl.esocial.aquisicaoprodutorural;

import com.touchcomp.basementor.model.vo.EsocFornecedorProducaoRural;
import com.touchcomp.basementor.model.vo.GrupoEmpresa;
import com.touchcomp.basementor.model.vo.NotaAquisicaoProdRural;
import com.touchcomp.basementor.model.vo.NotaFiscalTerceiros;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import selverio.database.mentor.CoreBdUtil;

public class UtilityEsocAquisicaoProducaoRural {

    public List findNotasProdRural(Date periodoInicial, Date periodoFinal, GrupoEmpresa grupoEmpresa) {

        String hql =
                " from NotaFiscalTerceiros nt " +
                " where  nt.modeloDocFiscal.codigo = :codigoNota " +
                " and  nt.dataEntrada" +
                " between :periodoInicial and :periodoFinal " +
                " and  nt.empresa.empresaDados.grupoEmpresa = :grupoEmpresa ";

        // The between test includes both ends. setDate binds the bounds as SQL dates, so both days
        // are matched by date alone.
        List retornoNotas = CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setString("codigoNota", "04")
                .setDate("periodoInicial", periodoInicial)
                .setDate("periodoFinal", periodoFinal)
                .setEntity("grupoEmpresa", grupoEmpresa)
                .list();
        // Skips grouping when nothing matches and returns a new empty list.
        if (retornoNotas == null || retornoNotas.isEmpty()) {
            return new ArrayList<>();
        }
        return processarNotas(retornoNotas);
    }

    /**
     * Each invoice is matched against the groups built so far by a linear scan, so the work grows
     * with invoices times suppliers. Supplier identity depends on the supplier entity's equals,
     * and groups keep the order in which their suppliers first appear.
     */
    private List processarNotas(List retornoNotas) {
        List<EsocFornecedorProducaoRural> fornecedores = new ArrayList<>();
        for (Object obj : retornoNotas) {
            NotaFiscalTerceiros nota = (NotaFiscalTerceiros) obj;
            boolean achou = false;
            // Only suppliers whose cnpj has exactly 11 characters are kept, so one with a
            // 14-character value is dropped. A null anywhere in this chain, including a null cnpj,
            // throws NullPointerException.
            if(!nota.getUnidadeFatFornecedor().getFornecedor().getPessoa().getComplemento().getCnpj().isEmpty() &&
                    nota.getUnidadeFatFornecedor().getFornecedor().getPessoa().getComplemento().getCnpj().length() == 11
             ) {
                for (EsocFornecedorProducaoRural esocF : fornecedores) {
                    if (esocF.getFornecedor().equals(nota.getUnidadeFatFornecedor().getFornecedor())) {
                        // Each invoice entry is built with its owning group, so the child refers
                        // back to the group it was added to.
                        esocF.getNotasAqProdRural().add(new NotaAquisicaoProdRural(nota, esocF));
                        achou = true;
                        break;
                    }
                }
                if (!achou) {
                    // The supplier's first qualifying invoice opens a new group holding that
                    // invoice.
                    EsocFornecedorProducaoRural newF = new EsocFornecedorProducaoRural(nota.getUnidadeFatFornecedor().getFornecedor());
                    newF.getNotasAqProdRural().add(new NotaAquisicaoProdRural(nota, newF));
                    fornecedores.add(newF);
                }
            }
        }
        return fornecedores;
    }
}
