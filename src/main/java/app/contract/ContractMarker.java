/*
 * Empty marker interface for the contract package; it declares no members.
 */
package app.contract;

public interface ContractMarker {
}
