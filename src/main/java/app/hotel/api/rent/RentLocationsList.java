package app.hotel.api.rent;

import app.core.main.dialog.list.PageList;

import com.ixrera.lock.model.entity.RentLocations;

/**
 * Typed page of RentLocations; all paging behavior comes from PageList.
 */
public class RentLocationsList extends PageList<RentLocations> {

    public RentLocationsList(int firstPageNumber, int maxResultsPerPage, int totalResults) {
        // Arguments pass straight to PageList unchanged.
        super(firstPageNumber, maxResultsPerPage, totalResults);
    }
}
