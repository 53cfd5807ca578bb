package app.wmts;

import app.xml.XmlElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the operations in arrival order and looks up the GetCapabilities and GetTile operations by
 * exact, case-sensitive name.
 */
public class OperationsMetadata extends XmlElement {

  public List<Operation> operations = new ArrayList<>();

   public Operation getGetCapabilitiesOperation(){
    // The first match wins, so a later operation with the same name is never returned; null means
    // no operation has that name.
    for(Operation op : operations){
      if(op.getName().equals("GetCapabilities")){
        return op;
      }
    }
    return null;
  }

  public Operation getGetTileOperation(){
    for(Operation op : operations){
      if(op.getName().equals("GetTile")){
        return op;
      }
    }
    return null;
  }

  public List<Operation> getOperations() {
    return operations;
  }

  @Override
  public void setProperty(String name, Object value) {
    if (name.equals("Operation")) {
      operations.add((Operation) value);
    }
  }
}
