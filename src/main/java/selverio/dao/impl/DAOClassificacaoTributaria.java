/*
 * Supplies ClassificacaoTributaria as the entity class that the inherited base DAO operations work
 * on.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ClassificacaoTributaria;

import selverio.dao.CoreBaseDAO;

public class DAOClassificacaoTributaria extends CoreBaseDAO {

   @Override
   public Class getVOClass() {
      return ClassificacaoTributaria.class;
   }   

}
