/*
 * Maps TABELA_PRECOS_DINAMICA_COND, one condition row of a TabelaPrecosDinamica. It holds optional
 * references to a GrupoPessoas, a Pessoa and a RegiaoTabPrecoDinamica, a TabelaPrecoBase, and two
 * AvaliadorExpressoes links. Every link is a lazy, nullable many-to-one foreign key, and this
 * class enforces no rule about which must be filled. The parent keeps no collection of these rows,
 * so they are not cascaded with it and must be saved and deleted directly.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "TABELA_PRECOS_DINAMICA_COND")
public class TabelaPrecosDinamicaCond {

    private Long identificador;
    /**
     * Boxed Short with no checked range. Null is allowed.
     */
    private Short ativo;
    private GrupoPessoas grupoPessoas;
    private Pessoa pessoa;
    private RegiaoTabPrecoDinamica regiaoTabPrecoDinamica;
    private TabelaPrecoBase tabelaPrecoBase;
    private TabelaPrecosDinamica tabelaPrecDinamica;
    private AvaliadorExpressoes avaliadorExpressoes;
    private AvaliadorExpressoes avaliadorExpressoesComissao;

    @Id
    @GeneratedValue
    @Column(name = "ID_TABELA_PRECOS_DINAMICA_COND")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "ATIVO")
    public Short getAtivo() {
        return ativo;
    }

    public void setAtivo(Short ativo) {
        this.ativo = ativo;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRUPO_PESSOAS")
    public GrupoPessoas getGrupoPessoas() {
        return grupoPessoas;
    }

    public void setGrupoPessoas(GrupoPessoas grupoPessoas) {
        this.grupoPessoas = grupoPessoas;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PESSOA")
    public Pessoa getPessoa() {
        return pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_REGIAO_TAB_PRECO_DINAMICA")
    public RegiaoTabPrecoDinamica getRegiaoTabPrecoDinamica() {
        return regiaoTabPrecoDinamica;
    }

    public void setRegiaoTabPrecoDinamica(RegiaoTabPrecoDinamica regiaoTabPrecoDinamica) {
        this.regiaoTabPrecoDinamica = regiaoTabPrecoDinamica;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TABELA_PRECO_BASE")
    public TabelaPrecoBase getTabelaPrecoBase() {
        return tabelaPrecoBase;
    }

    public void setTabelaPrecoBase(TabelaPrecoBase tabelaPrecoBase) {
        this.tabelaPrecoBase = tabelaPrecoBase;
    }

    /**
     * Writes the same ID_TABELA_PRECOS_DINAMICA column as TabelaPrecosDinamicaEmpresa.
     * TabelaPrecosDinamica.getEmpresas covers only the Empresa rows, so removing a parent leaves
     * these rows to be handled separately.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TABELA_PRECOS_DINAMICA")
    public TabelaPrecosDinamica getTabelaPrecDinamica() {
        return tabelaPrecDinamica;
    }

    public void setTabelaPrecDinamica(TabelaPrecosDinamica tabelaPrecDinamica) {
        this.tabelaPrecDinamica = tabelaPrecDinamica;
    }

    /**
     * Two properties target AvaliadorExpressoes, and JPA tells them apart only by join column:
     * ID_AVALIADOR_EXPRESSOES here and ID_AVALIADOR_EXPRESSOE_COMISSAO below. Swapping the column
     * names would silently swap which expression each getter returns.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_AVALIADOR_EXPRESSOES")
    public AvaliadorExpressoes getAvaliadorExpressoes() {
        return avaliadorExpressoes;
    }

    public void setAvaliadorExpressoes(AvaliadorExpressoes avaliadorExpressoes) {
        this.avaliadorExpressoes = avaliadorExpressoes;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_AVALIADOR_EXPRESSOE_COMISSAO")
    public AvaliadorExpressoes getAvaliadorExpressoesComissao() {
        return avaliadorExpressoesComissao;
    }

    public void setAvaliadorExpressoesComissao(AvaliadorExpressoes avaliadorExpressoesComissao) {
        this.avaliadorExpressoesComissao = avaliadorExpressoesComissao;
    }
}
