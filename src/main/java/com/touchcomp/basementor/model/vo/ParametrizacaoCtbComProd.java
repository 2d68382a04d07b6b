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
@Table(name = "PARAMETRIZACAO_CTB_COM_PROD")
public class ParametrizacaoCtbComProd {

    private Long identificador;
    private GrupoEmpresa grupoEmpresa;
    private List<ParametrizacaoCtbComProdSub> parametrizacaoCtbComProdSub = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_PARAMETRIZACAO_CTB_COM_PROD")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRUPO_EMPRESA")
    public GrupoEmpresa getGrupoEmpresa() {
        return grupoEmpresa;
    }

    public void setGrupoEmpresa(GrupoEmpresa grupoEmpresa) {
        this.grupoEmpresa = grupoEmpresa;
    }

    @OneToMany(mappedBy = "parametrizacaoCtbComProd", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ParametrizacaoCtbComProdSub> getParametrizacaoCtbComProdSub() {
        return parametrizacaoCtbComProdSub;
    }

    public void setParametrizacaoCtbComProdSub(List<ParametrizacaoCtbComProdSub> parametrizacaoCtbComProdSub) {
        this.parametrizacaoCtbComProdSub = parametrizacaoCtbComProdSub;
    }
}
