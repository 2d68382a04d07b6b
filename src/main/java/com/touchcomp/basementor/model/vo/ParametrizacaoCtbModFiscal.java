package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "PARAMETRIZACAO_CTB_MOD_FISCAL")
public class ParametrizacaoCtbModFiscal {

    private Long identificador;
    private List<ParamCtbModFiscalSubEspecie> subEspecie = new ArrayList<>();
    private List<ParamCtbModFiscalNatOperacao> naturezaOperacao = new ArrayList<>();
    private GrupoEmpresa grupoEmpresa;
    private PlanoConta planoContaCredora;
    private PlanoConta planoContaDevedora;
    private PlanoContaGerencial planoContaGerencial;
    private Short respeitarPlanoContaProdutoCredor;
    private Short respeitarPlanoContaProdutoDevedor;

    @Id
    @GeneratedValue
    @Column(name = "ID_PARAMETRIZACA_CTB_MOD_FISCAL")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @OneToMany(mappedBy = "parametrizacaoCtbModFiscal", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ParamCtbModFiscalSubEspecie> getSubEspecie() {
        return subEspecie;
    }

    public void setSubEspecie(List<ParamCtbModFiscalSubEspecie> subEspecie) {
        this.subEspecie = subEspecie;
    }

    @OneToMany(mappedBy = "parametrizacaoCtbModFiscal", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ParamCtbModFiscalNatOperacao> getNaturezaOperacao() {
        return naturezaOperacao;
    }

    public void setNaturezaOperacao(List<ParamCtbModFiscalNatOperacao> naturezaOperacao) {
        this.naturezaOperacao = naturezaOperacao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRUPO_EMPRESA")
    public GrupoEmpresa getGrupoEmpresa() {
        return grupoEmpresa;
    }

    public void setGrupoEmpresa(GrupoEmpresa grupoEmpresa) {
        this.grupoEmpresa = grupoEmpresa;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_CREDORA")
    public PlanoConta getPlanoContaCredora() {
        return planoContaCredora;
    }

    public void setPlanoContaCredora(PlanoConta planoContaCredora) {
        this.planoContaCredora = planoContaCredora;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_DEVEDORA")
    public PlanoConta getPlanoContaDevedora() {
        return planoContaDevedora;
    }

    public void setPlanoContaDevedora(PlanoConta planoContaDevedora) {
        this.planoContaDevedora = planoContaDevedora;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_GERENCIAL")
    public PlanoContaGerencial getPlanoContaGerencial() {
        return planoContaGerencial;
    }

    public void setPlanoContaGerencial(PlanoContaGerencial planoContaGerencial) {
        this.planoContaGerencial = planoContaGerencial;
    }

    @Column(name = "RESPEITAR_PLANO_CONTA_PRODUTO_C")
    public Short getRespeitarPlanoContaProdutoCredor() {
        return respeitarPlanoContaProdutoCredor;
    }

    public void setRespeitarPlanoContaProdutoCredor(Short respeitarPlanoContaProdutoCredor) {
        this.respeitarPlanoContaProdutoCredor = respeitarPlanoContaProdutoCredor;
    }

    @Column(name = "RESPEITAR_PLANO_CONTA_PRODUTO_D")
    public Short getRespeitarPlanoContaProdutoDevedor() {
        return respeitarPlanoContaProdutoDevedor;
    }

    public void setRespeitarPlanoContaProdutoDevedor(Short respeitarPlanoContaProdutoDevedor) {
        this.respeitarPlanoContaProdutoDevedor = respeitarPlanoContaProdutoDevedor;
    }
}
