/*
 * Fills the statistics of a person or of a group with separate aggregate HQL queries that differ
 * only in the path alvo, so one routine serves both cases. "pessoa" compares the person itself,
 * and "pessoa.grupoPessoas" compares its group. Each query binds the target as :alvo, and soma
 * turns a sum over no rows into 0.0.
 */
package selverio.service.impl.cliente;

import com.touchcomp.basementor.model.impl.EstatisticasGrupoPessoas;
import com.touchcomp.basementor.model.impl.EstatisticasPessoa;
import com.touchcomp.basementor.model.vo.GrupoPessoas;
import com.touchcomp.basementor.model.vo.Pessoa;

import java.util.Date;

import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;

/**
 * Statistics of a person, or of every person of a group, from its own invoices (count, value,
 * first and last date), its receivable titles still open (all, and overdue) and, with
 * incluirCheques 1, its third-party cheques neither cleared nor written off.
 */
class UtilEstatisticasCliente {

    EstatisticasPessoa getValoresAbaEstatistica(Pessoa pessoa, Short incluirCheques) {
        return calcular(new EstatisticasPessoa(), "pessoa", pessoa, incluirCheques);
    }

    EstatisticasGrupoPessoas getValoresAbaEstatistica(GrupoPessoas grupoPessoas, Short incluirCheques) {
        // The cast holds because calcular returns the same object it was given.
        return (EstatisticasGrupoPessoas) calcular(new EstatisticasGrupoPessoas(), "pessoa.grupoPessoas", grupoPessoas, incluirCheques);
    }

    private EstatisticasPessoa calcular(EstatisticasPessoa e, String alvo, Object valor, Short incluirCheques) {
        // count yields a number even when there are no invoices (then zero), but min and max are
        // then null, and so are both purchase dates.
        Object[] notas = (Object[]) query("select count(n), min(n.dataEmissaoNota), max(n.dataEmissaoNota) from NotaFiscalPropria n where n.unidadeFatCliente.cliente." + alvo + " = :alvo", valor).uniqueResult();
        e.setQuantidadeNotas((Long) notas[0]);
        e.setDataPrimeiraCompra((Date) notas[1]);
        e.setDataUltimaCompra((Date) notas[2]);
        // coalesce makes a missing product, service or discount value count as 0 in each item.
        e.setValorFaturado(soma(query("select sum(coalesce(i.vrProduto, 0) + coalesce(i.vrServico, 0) - coalesce(i.valorDesconto, 0)) from ItemNotaFiscalPropria i where i.notaFiscalPropria.unidadeFatCliente.cliente." + alvo + " = :alvo", valor)));
        // Example: 3 invoices worth 900.0 in all give an average of 300.0. With no invoices the
        // average is 0.0 instead of a division by zero.
        e.setValorMedioNota(e.getQuantidadeNotas() > 0 ? e.getValorFaturado() / e.getQuantidadeNotas() : 0.0);
        String titulos = "select sum(t.valorSaldo) from Titulo t where t.pagRec = 1 and t.valorSaldo > 0 and t." + alvo + " = :alvo";
        e.setValorTitulosAbertos(soma(query(titulos, valor)));
        // Overdue titles are the open ones due strictly before today, bound as a date.
        e.setValorTitulosVencidos(soma(query(titulos + " and t.dataVencimento < :hoje", valor).setDate("hoje", new Date())));
        // Without flag 1, including when it is null, the cheque value is not set here at all.
        if (incluirCheques != null && incluirCheques == 1) {
            e.setValorChequesAbertos(soma(query("select sum(c.valor) from ChequeTerceiros c where c.compensacaoCheque is null and c.baixaChequeTerceiros is null and c." + alvo + " = :alvo", valor)));
        }
        return e;
    }

    private Query query(String hql, Object alvo) {
        return CoreBdUtil.getInstance().getSession().createQuery(hql).setParameter("alvo", alvo);
    }

    private Double soma(Query q) {
        Double valor = (Double) q.uniqueResult();
        return valor == null ? 0.0 : valor;
    }
}
