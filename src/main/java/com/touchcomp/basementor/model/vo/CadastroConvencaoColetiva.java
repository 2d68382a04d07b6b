/*
 * Maps a CADASTRO_CONVENCAO_COLETIVA row. It holds a release date, an optional
 * CalculoComplementoSalario link and the SindicatoConvecaoColetiva rows that point back to it.
 * Those child rows hold the foreign key, and they are saved, merged and deleted together with this
 * object.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.Date;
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "CADASTRO_CONVENCAO_COLETIVA")
public class CadastroConvencaoColetiva {

    private Long identificador;
    /**
     * The list starts empty, so a new record can be filled without a null check. The setter
     * replaces the whole list, and it stores null as given.
     */
    private List<SindicatoConvecaoColetiva> sindicatoConvencao = new ArrayList<>();
    private Date dataLiberacao;
    private CalculoComplementoSalario complementoSalario;

    @Id
    @GeneratedValue
    @Column(name = "ID_CADASTRO_CONVENCAO_COLETIVA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Removing an item from this list deletes its row. Adding an item links it only if the item's
     * cadastroConvencaoColetiva property also points here, because that side writes the foreign
     * key.
     */
    @OneToMany(mappedBy = "cadastroConvencaoColetiva", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<SindicatoConvecaoColetiva> getSindicatoConvencao() {
        return sindicatoConvencao;
    }

    public void setSindicatoConvencao(List<SindicatoConvecaoColetiva> sindicatoConvencao) {
        this.sindicatoConvencao = sindicatoConvencao;
    }

    @Column(name = "DATA_LIBERACAO")
    @Temporal(TemporalType.DATE)
    public Date getDataLiberacao() {
        return dataLiberacao;
    }

    public void setDataLiberacao(Date dataLiberacao) {
        this.dataLiberacao = dataLiberacao;
    }

    /**
     * ID_COMPLEMENTO_SALARIO is a separate column from CalculoComplementoSalario.convencao.
     * Setting one side does not set the other.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_COMPLEMENTO_SALARIO")
    public CalculoComplementoSalario getComplementoSalario() {
        return complementoSalario;
    }

    public void setComplementoSalario(CalculoComplementoSalario complementoSalario) {
        this.complementoSalario = complementoSalario;
    }
}
