/*
 * Builds ItemServicoRPSRPS links that attach service items to an RPS, copying each item's
 * tax-incidence flags into the link. Items that already have a link are skipped. Both buildItem
 * overloads wrap one item in a list and delegate to buildItens.
 */
package selverio.utilities.impl.nfse;

import com.touchcomp.basementor.model.vo.ItemServicoRPS;
import com.touchcomp.basementor.model.vo.ItemServicoRPSRPS;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UtilityRpsNFSe {

    /**
     * Returns null for a null item, or when itemServRPS already links the item, because buildItens
     * then returns an empty list.
     */
    public ItemServicoRPSRPS buildItem(ItemServicoRPS item, List<ItemServicoRPSRPS> itemServRPS) {
        if (item == null) {
            return null;
        }
        List<ItemServicoRPSRPS> aux = buildItens(Arrays.asList(item), itemServRPS);
        return aux.isEmpty() ? null : aux.get(0);
    }

    public ItemServicoRPSRPS buildItem(ItemServicoRPS item) {
        if (item == null) {
            return null;
        }
        // With no existing links nothing is filtered out, so buildItens gives exactly one element
        // and get(0) holds.
        List<ItemServicoRPSRPS> aux = buildItens(Arrays.asList(item), new ArrayList<>());
        return aux.get(0);
    }

    /**
     * An item counts as linked when some entry's getItemServicoRPS() equals it, and for those no
     * new object is made. Example: items A and B, with existing links to A only, give one new link
     * for B. The existing list is only read.
     */
    public List<ItemServicoRPSRPS> buildItens(List<ItemServicoRPS> itens, List<ItemServicoRPSRPS> itemServRPS) {
        List<ItemServicoRPSRPS> aux = new ArrayList<>();
        for (ItemServicoRPS item : itens) {
            // equals is called on each existing entry's item, so every entry must hold a non-null
            // item.
            boolean found = itemServRPS.stream().anyMatch((it) -> (it.getItemServicoRPS().equals(item)));
            if (!found) {
                ItemServicoRPSRPS newI = new ItemServicoRPSRPS();
                newI.setIncidirCSLL(item.getIncidirCSLL());
                newI.setIncidirCofins(item.getIncidirCofins());
                newI.setIncidirIR(item.getIncidirIR());
                newI.setIncidirISS(item.getIncidirISS());
                newI.setIncidirInss(item.getIncidirInss());
                newI.setIncidirPis(item.getIncidirPis());
                newI.setIncidirOutros(item.getIncidirOutros());
                newI.setItemServicoRPS(item);
                aux.add(newI);
            }
        }
        return aux;
    }

}
