/*
 * Keeps the most recently constructed table in a static field. getCurrent returns null until the
 * first construction, and each new instance replaces the previous one.
 */
package com.zenmeren.moviltik.model;

public class AdditionalVehicleDataIconTable extends BaseAdditionalVehicleDataIconTable {

   private static AdditionalVehicleDataIconTable CURRENT;

   /**
    * @return the most recently created table instance
    */
   public static AdditionalVehicleDataIconTable getCurrent(){
      return CURRENT;
   }
   
   public AdditionalVehicleDataIconTable() {
     super();
     
     // Runs after super() returns, so the instance is fully built by its base before it becomes
     // visible through getCurrent.
     CURRENT = this;
     
   }
}
