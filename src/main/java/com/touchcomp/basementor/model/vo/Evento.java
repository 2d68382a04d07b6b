package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "EVENTO")
public class Evento {

    private Long identificador;
    private String descricao;
    private Short tipoEvento;
    private Long codigo;
    /**
     * Both lists start empty rather than null, so a new Evento can be iterated and appended to
     * before any setter runs; a setter given null removes that guarantee.
     */
    private List<TipoCalculoEvento> tipoCalculoEvento = new ArrayList<>();
    private List<DeParaTipoEventoDirf> deParaTipoEventoDirf = new ArrayList<>();

    /**
     * Maps EVENTO, a described and coded event with a Short type, and owns two child collections,
     * TipoCalculoEvento and DeParaTipoEventoDirf. Each child links back through its own evento
     * field. Because both lists are mappedBy, that child reference is what writes the foreign key.
     * Adding a child to a list without setting it leaves the row unlinked in the database.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_EVENTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @Column(name = "TIPO_EVENTO")
    public Short getTipoEvento() {
        return tipoEvento;
    }

    public void setTipoEvento(Short tipoEvento) {
        this.tipoEvento = tipoEvento;
    }

    @Column(name = "CODIGO")
    public Long getCodigo() {
        return codigo;
    }

    public void setCodigo(Long codigo) {
        this.codigo = codigo;
    }

    /**
     * orphanRemoval deletes a DeParaTipoEventoDirf row on flush once it leaves this list. Cascade
     * ALL also persists and removes these children along with the Evento.
     */
    @OneToMany(mappedBy = "evento", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<DeParaTipoEventoDirf> getDeParaTipoEventoDirf() {
        return deParaTipoEventoDirf;
    }

    public void setDeParaTipoEventoDirf(List<DeParaTipoEventoDirf> deParaTipoEventoDirf) {
        this.deParaTipoEventoDirf = deParaTipoEventoDirf;
    }

    /**
     * Cascade ALL without orphanRemoval: removing an entry only drops it from the list. The child
     * row stays, still pointing here through its evento field, unless it is removed itself or this
     * Evento is deleted.
     */
    @OneToMany(mappedBy = "evento", cascade = CascadeType.ALL)
    public List<TipoCalculoEvento> getTipoCalculoEvento() {
        return tipoCalculoEvento;
    }

    public void setTipoCalculoEvento(List<TipoCalculoEvento> tipoCalculoEvento) {
        this.tipoCalculoEvento = tipoCalculoEvento;
    }
}
