/*
 * JPA entity mapped to LOCAL_TICKET_ATEND_TOUCH_FILE that stores a file path string and a
 * many-to-one link to a LocalTicketAtendTouch row. The mapping annotations sit on the getters, so
 * the provider reads and writes state through these accessors.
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
@Table(name = "LOCAL_TICKET_ATEND_TOUCH_FILE")
public class LocalTicketAtendTouchFile {

    private Long identificador;
    private String caminhoArquivo;
    private LocalTicketAtendTouch localTicketAtendTouch;

    /**
     * The provider assigns the key under the default AUTO generation strategy, so it stays null on
     * a new instance until the entity is persisted.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_LOCAL_TICKET_ATEND_FILE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The column is declared with length 500, so longer paths do not fit the generated schema.
     */
    @Column(name = "CAMINHO_ARQUIVO", length = 500)
    public String getCaminhoArquivo() {
        return caminhoArquivo;
    }

    public void setCaminhoArquivo(String caminhoArquivo) {
        this.caminhoArquivo = caminhoArquivo;
    }

    /**
     * Lazy loading means the parent is fetched only on first access, which needs an open
     * persistence context. The foreign key lives in this table's ID_LOCAL_TICKET_ATEND_TOUCH
     * column.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_LOCAL_TICKET_ATEND_TOUCH")
    public LocalTicketAtendTouch getLocalTicketAtendTouch() {
        return localTicketAtendTouch;
    }

    public void setLocalTicketAtendTouch(LocalTicketAtendTouch localTicketAtendTouch) {
        this.localTicketAtendTouch = localTicketAtendTouch;
    }
}
