/*
 * A row of additional vehicle data. Every column value lives in the valuesByColumn map inherited
 * from BaseTableObject, keyed by columns of the table passed to the base constructor. Key columns
 * store MDFTableKey wrappers, which the getters unwrap to Long. The row has two relationships,
 * both held as cached values. The vehicle is resolved from its id through UserVehicleTable and
 * dropped when the id changes. The icons list is fetched by matching the icon rows'
 * additional-data id to this row's oid. When checkRelationshipFieldChanges is set, edits to either
 * relationship are recorded through addChangedRelationshipField.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public abstract class BaseAdditionalVehicleData extends BaseTableObject{
   
   /**
    * Rebuilds a parcelled row with the no-arg constructor and readFromParcel, so the current
    * AdditionalVehicleDataTable must exist when it unparcels.
    */
   public static final Parcelable.Creator<AdditionalVehicleData> CREATOR = new Parcelable.Creator<AdditionalVehicleData>() {
      public AdditionalVehicleData createFromParcel(Parcel source) {
         AdditionalVehicleData result = new AdditionalVehicleData();
         result.readFromParcel(source);
         return result;
      }
 
      public AdditionalVehicleData[] newArray(int size) {
         return new AdditionalVehicleData[size];
      }
   };

   
   /**
    * Icon count cached by getIconsListCount. Nothing in this class resets it, so later additions
    * or removals do not change the returned count.
    */
   private Integer counticonsList;

   /**
    * Field initializers run after the super constructor, so table is already set when this cast
    * runs.
    */
   private BaseAdditionalVehicleDataTable thisTable = (BaseAdditionalVehicleDataTable)table;

   public BaseAdditionalVehicleData() {
      // Binds the row to whichever AdditionalVehicleDataTable was constructed last, or to null if
      // none has been.
      super(AdditionalVehicleDataTable.getCurrent());

   }
   
   public Long getOid(){
      // Returns null when no key is stored. Otherwise it unwraps the MDFTableKey value.
      MDFTableKey mdfValue = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
      if(mdfValue == null){
         return null;
      }
      return (Long)mdfValue.getValue();
   }
   
   public MDFTableKey getOidAsMDFTableKey(){
      return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
   }
   
   public void setOid(Long oid){
      // Null is stored as is. A non-null id is wrapped in a key tied to this row's table.
      valuesByColumn.put(thisTable.columnOid, (oid == null) ? oid : new MDFTableKey(oid, this.thisTable));
   }

   public void setOidWithMDFTableKey(MDFTableKey oid){
      valuesByColumn.put(thisTable.columnOid, oid);
   }

   
   public Integer getResidentialSector(){
      return (Integer)valuesByColumn.get(thisTable.columnResidentialSector);
   }
   
   public void setResidentialSector(Integer residentialSector){
      valuesByColumn.put(thisTable.columnResidentialSector, residentialSector);
   }
   
   public Integer getNumSectors(){
      return (Integer)valuesByColumn.get(thisTable.columnNumSectors);
   }
   
   public void setNumSectors(Integer numSectors){
      valuesByColumn.put(thisTable.columnNumSectors, numSectors);
   }
   
   public Boolean getIsMovilidadReducida(){
      return (Boolean)valuesByColumn.get(thisTable.columnIsMovilidadReducida);
   }
   
   public void setIsMovilidadReducida(Boolean isMovilidadReducida){
      valuesByColumn.put(thisTable.columnIsMovilidadReducida, isMovilidadReducida);
   }
   
   public Boolean getHasTarjetaComerciante(){
      return (Boolean)valuesByColumn.get(thisTable.columnHasTarjetaComerciante);
   }
   
   public void setHasTarjetaComerciante(Boolean hasTarjetaComerciante){
      valuesByColumn.put(thisTable.columnHasTarjetaComerciante, hasTarjetaComerciante);
   }
   
   public Long getUserVehicleId(){
      MDFTableKey mdfValue = (MDFTableKey)valuesByColumn.get(thisTable.columnUserVehicleId);
      // With no stored id, this falls back to the cached vehicle's oid without fetching. If
      // nothing is cached either, it returns null.
      if(mdfValue == null){//lazy
         UserVehicle relatedObject = (UserVehicle)getValue(thisTable.vehicleRelationship);
         if(relatedObject != null){
            return relatedObject.getOid();
         }
         return null;
      }
      return (Long)mdfValue.getValue();
   }
   
   public MDFTableKey getUserVehicleIdAsMDFTableKey(){
      return (MDFTableKey)valuesByColumn.get(thisTable.columnUserVehicleId);
   }
   
   public void setUserVehicleId(Long userVehicleId){
      // The new id is wrapped with the current UserVehicleTable. The cached vehicle is then
      // cleared, so getVehicle fetches the vehicle matching this id.
      valuesByColumn.put(thisTable.columnUserVehicleId, (userVehicleId == null) ? userVehicleId : new MDFTableKey(userVehicleId, UserVehicleTable.getCurrent()));
      setValue(thisTable.vehicleRelationship, null);
   }

   public void setUserVehicleIdWithMDFTableKey(MDFTableKey userVehicleId){
      valuesByColumn.put(thisTable.columnUserVehicleId, userVehicleId);
      // Clearing the cache keeps a stale vehicle from being returned for the new key.
      setValue(thisTable.vehicleRelationship, null);
   }

   
   public String getStatus(){
      return (String)valuesByColumn.get(thisTable.columnStatus);
   }
   
   public void setStatus(String status){
      valuesByColumn.put(thisTable.columnStatus, status);
   }
   
   public Long getUseralta(){
      return (Long)valuesByColumn.get(thisTable.columnUseralta);
   }
   
   public void setUseralta(Long useralta){
      valuesByColumn.put(thisTable.columnUseralta, useralta);
   }
   
   public Long getUsermod(){
      return (Long)valuesByColumn.get(thisTable.columnUsermod);
   }
   
   public void setUsermod(Long usermod){
      valuesByColumn.put(thisTable.columnUsermod, usermod);
   }
   
   public Long getUserbaja(){
      return (Long)valuesByColumn.get(thisTable.columnUserbaja);
   }
   
   public void setUserbaja(Long userbaja){
      valuesByColumn.put(thisTable.columnUserbaja, userbaja);
   }
   
   public Long getFechaalta(){
      return (Long)valuesByColumn.get(thisTable.columnFechaalta);
   }
   
   public void setFechaalta(Long fechaalta){
      valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
   }
   
   public Long getFechamod(){
      return (Long)valuesByColumn.get(thisTable.columnFechamod);
   }
   
   public void setFechamod(Long fechamod){
      valuesByColumn.put(thisTable.columnFechamod, fechamod);
   }
   
   public Long getFechabaja(){
      return (Long)valuesByColumn.get(thisTable.columnFechabaja);
   }
   
   public void setFechabaja(Long fechabaja){
      valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
   }
   
   public Integer getSinVersion(){
      return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
   }
   
   public void setSinVersion(Integer sinVersion){
      valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
   }
   
   public void setVehicle(UserVehicle vehicle){
      if(vehicle == null){
         // The id is set first, which clears the cached vehicle. The passed vehicle is then cached
         // by the setValue below. In the reverse order, the setter would wipe the object just
         // cached.
         setUserVehicleId(null);
      }else{
         setUserVehicleId(vehicle.getOid());
      }
      if(checkRelationshipFieldChanges)addChangedRelationshipField("vehicle", vehicle);
      setValue(thisTable.vehicleRelationship, vehicle);
   }
   
   public UserVehicle getVehicle(){
      UserVehicle relatedObject = (UserVehicle)getValue(thisTable.vehicleRelationship);
      Long id = getUserVehicleId();
      if(relatedObject != null){
         // Compares the cached vehicle's oid with the stored id, treating two nulls as equal. For
         // example, a cached oid of 7 with an id of 9 is dropped and id 9 is looked up.
         if(relatedObject.getOid() == null ? id == null : relatedObject.getOid().equals(id)){
            return relatedObject;
         }else{
            setValue(thisTable.vehicleRelationship, null);
         }
      }
      if(id != null){
         // The lookup result is cached even when it is null. With a non-null id, a null cache
         // makes the next call search again.
         UserVehicle retrievedObject = (UserVehicle)UserVehicleTable.getCurrent().findOneByPk(id);
         setValue(thisTable.vehicleRelationship, retrievedObject);
         return retrievedObject;
      }
      return null;
   }
   
   public UserVehicle getVehicleWithoutFetch(){
      // Returns only what is cached, which is null if nothing was set or fetched.
      return (UserVehicle)getValue(thisTable.vehicleRelationship);
   }
   
   public void setIconsList(ArrayList<AdditionalVehicleDataIcon> iconsList){
      if(checkRelationshipFieldChanges)addChangedRelationshipField("iconsList", iconsList);
      setValue(thisTable.iconsListRelationship, iconsList);
   }
   
   public void addAdditionalVehicleDataIcon(AdditionalVehicleDataIcon iconsList){
      // When nothing is cached, a new list is started and stored, so icons already in storage are
      // not loaded before this one is added.
      ArrayList<AdditionalVehicleDataIcon> cachedRelatedObjects = getValueAsArray(thisTable.iconsListRelationship);
      if(cachedRelatedObjects == null){
         cachedRelatedObjects = new ArrayList<AdditionalVehicleDataIcon>();
         setValue(thisTable.iconsListRelationship, cachedRelatedObjects);
      }
      cachedRelatedObjects.add(iconsList);
      if(checkRelationshipFieldChanges)addChangedRelationshipField("iconsList", cachedRelatedObjects);
   }
   
   public void removeAdditionalVehicleDataIcon(AdditionalVehicleDataIcon iconsList){
      ArrayList<AdditionalVehicleDataIcon> cachedRelatedObjects = getValueAsArray(thisTable.iconsListRelationship);
      if(cachedRelatedObjects != null){
         // Removal touches only the cached list. With nothing cached, the call does nothing and
         // records no change.
         cachedRelatedObjects.remove(iconsList);
         if(checkRelationshipFieldChanges)addChangedRelationshipField("iconsList", cachedRelatedObjects);
      }
   }
   
   public ArrayList<AdditionalVehicleDataIcon> getIconsList(){
      ArrayList<AdditionalVehicleDataIcon> cachedRelatedObjects = getValueAsArray(thisTable.iconsListRelationship);
      if(cachedRelatedObjects == null){
         if(getOid() != null){
            // Change tracking is turned off while the stored icons are fetched and cached, then
            // restored to its previous value.
            boolean FLAG = checkRelationshipFieldChanges;
            checkRelationshipFieldChanges = false;
            cachedRelatedObjects = retrieveIconsList();
            setValue(thisTable.iconsListRelationship, cachedRelatedObjects);
            checkRelationshipFieldChanges = FLAG;
         }else{
            // A row without an oid gets an empty list that is not cached, so items added to it are
            // not kept on the row.
            cachedRelatedObjects = new ArrayList<AdditionalVehicleDataIcon>();
         }
      }
      return cachedRelatedObjects;
   }
   
   public int getIconsListCount(){
      // Computed once, by counting icon rows whose additional-data id equals this oid. Later calls
      // return the cached number.
      if(counticonsList == null){
         AdditionalVehicleDataIconTable statT = AdditionalVehicleDataIconTable.getCurrent();
         Criteria myCriteria = new Criteria(statT);
         myCriteria.addWhereEquals(statT.columnAdditionalDataId, getOid());
         counticonsList = statT.countWithCriteria(myCriteria);
      }
      return counticonsList;
   }
   
   public ArrayList<AdditionalVehicleDataIcon> getIconsListWithoutFetch(){
      // Returns the cached list or null, without querying.
      return (ArrayList<AdditionalVehicleDataIcon>)getValueAsArray(thisTable.iconsListRelationship);
   }
   
   public ArrayList<AdditionalVehicleDataIcon> retrieveIconsList(){
      // Finds the icon rows whose additional-data column equals this oid, using the current icon
      // table.
      return (ArrayList<AdditionalVehicleDataIcon>)AdditionalVehicleDataIconTable.getCurrent().findWithColumn(AdditionalVehicleDataIconTable.getCurrent().columnAdditionalDataId, getOid());
   }
   
   public ArrayList<AdditionalVehicleDataIcon> iconsListWithoutFetch(){
      // Returns the same value as getIconsListWithoutFetch, the cached list or null.
      return (ArrayList<AdditionalVehicleDataIcon>)getValueAsArray(thisTable.iconsListRelationship);
   }
   

}
