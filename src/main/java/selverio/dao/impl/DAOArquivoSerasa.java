/*
 * Ties CoreBaseDAO to ArquivoSerasa and builds TituloArquivoSerasa candidates for a date range
 * from three sources: baixas liquidated in the range, title change logs registered in it, and
 * titles issued in it. Each search keeps titles with pagRec 1, provisao 1 and antecipado 0. Each
 * search also skips any source row that a TituloArquivoSerasa already references, so running again
 * over the same range returns only new items. Two single-value helpers check whether a titulo id
 * still exists and find the liquidation date of its latest baixa.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ArquivoSerasa;
import com.touchcomp.basementor.model.vo.TituloArquivoSerasa;

import java.util.Date;
import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOArquivoSerasa extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ArquivoSerasa.class;
    }

    public List<TituloArquivoSerasa> pesquisarTituloPagos(Date dataInicial, Date dataFinal) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("SELECT DISTINCT new TituloArquivoSerasa(b) FROM BaixaTitulo b INNER JOIN b.grupoDeBaixaFormas gbf INNER JOIN gbf.grupoDeBaixa g INNER JOIN b.titulo t WHERE t.pagRec = :pagRec AND t.provisao = :provisao AND t.antecipado = :antecipado AND NOT EXISTS(SELECT tas FROM TituloArquivoSerasa tas WHERE tas.baixaTitulo = b) AND g.dataLiquidacao BETWEEN :dataInicial AND :dataFinal");
        // The same three flag values filter all three searches. BETWEEN includes both dataInicial
        // and dataFinal.
        q.setShort("pagRec", (short) 1);
        q.setShort("provisao", (short) 1);
        q.setShort("antecipado", (short) 0);
        q.setDate("dataInicial", dataInicial);
        q.setDate("dataFinal", dataFinal);

        return q.list();
    }

    public List<TituloArquivoSerasa> pesquisarTituloAlterados(Date dataInicial, Date dataFinal) {
        Session s = CoreBdUtil.getInstance().getSession();
        // AND binds tighter than OR, so a log passes when its titulo is null or meets all three
        // flags. Its alteration code must also be one of the three bound below. The LEFT JOIN
        // keeps the logs whose titulo is null.
        Query q = s.createQuery("SELECT DISTINCT new TituloArquivoSerasa(l) FROM LogTitulos l LEFT JOIN l.titulo t INNER JOIN l.tipoAlteracaoTitulo a WHERE (l.titulo IS NULL OR t.pagRec = :pagRec AND t.provisao = :provisao AND t.antecipado = :antecipado) AND (a.codigo = :codigoDataVencimento OR a.codigo = :codigoValor OR a.codigo = :codigoExclusao) AND NOT EXISTS(SELECT tas FROM TituloArquivoSerasa tas WHERE tas.logTitulos = l) AND l.dataCadastro BETWEEN :dataInicial AND :dataFinal");
        q.setShort("pagRec", (short) 1);
        q.setShort("provisao", (short) 1);
        q.setShort("antecipado", (short) 0);
        q.setDate("dataInicial", dataInicial);
        q.setDate("dataFinal", dataFinal);
        q.setString("codigoDataVencimento", "00");
        q.setString("codigoValor", "01");
        q.setString("codigoExclusao", "03");

        return q.list();
    }

    public List<TituloArquivoSerasa> pesquisarTituloEmitidos(Date dataInicial, Date dataFinal) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("SELECT DISTINCT new TituloArquivoSerasa(t) FROM Titulo t WHERE t.pagRec = :pagRec AND t.provisao = :provisao AND t.antecipado = :antecipado AND NOT EXISTS(SELECT tas FROM TituloArquivoSerasa tas WHERE tas.titulo = t) AND t.dataEmissao BETWEEN :dataInicial AND :dataFinal");
        q.setShort("pagRec", (short) 1);
        q.setShort("provisao", (short) 1);
        q.setShort("antecipado", (short) 0);
        q.setDate("dataInicial", dataInicial);
        q.setDate("dataFinal", dataFinal);

        return q.list();
    }

    public Long pesquisarTituloDoTituloExcluido(Long titulo) {
        Session s = CoreBdUtil.getInstance().getSession();
        // Returns the same id when a Titulo with it exists, and null when none does.
        Query q = s.createQuery("SELECT t.identificador FROM Titulo t WHERE t.identificador = :titulo");
        q.setLong("titulo", titulo);

        return (Long) q.uniqueResult();
    }

    public Date pesquisarBaixaDoTitulo(Long titulo, Date dataFinal) {
        Session s = CoreBdUtil.getInstance().getSession();
        // The subquery picks the baixa with the highest identificador for the titulo. The outer
        // query returns the dataLiquidacao of its grupo, or null when no baixa matches.
        Query q = s.createQuery("SELECT g.dataLiquidacao FROM BaixaTitulo b INNER JOIN b.grupoDeBaixaFormas gbf INNER JOIN gbf.grupoDeBaixa g WHERE b.identificador = (SELECT MAX(bb.identificador) FROM BaixaTitulo bb INNER JOIN bb.titulo t WHERE t.identificador = :titulo AND g.dataLiquidacao <= :dataFinal)");
        q.setLong("titulo", titulo);
        q.setDate("dataFinal", dataFinal);

        return (Date) q.uniqueResult();
    }
}
