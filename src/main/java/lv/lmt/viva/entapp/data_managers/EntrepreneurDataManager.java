/*
 * Supplies the entrepreneur list from the API and works out which entrepreneur is active. The id
 * stored in ConfigurationManager acts as a cache: if none is saved, the first entrepreneur the API
 * returns is picked and written back. Name lookup reads the same stored id.
 */
package lv.lmt.viva.entapp.data_managers;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import lv.lmt.viva.common.models.Entrepreneur;

public class EntrepreneurDataManager {

    private final ApiEntrepreneurProvider entrepreneurProvider;

    private ConfigurationManager configurationManager;

    EntrepreneurDataManager(ApiEntrepreneurProvider apiProvider, ConfigurationManager configurationManager) {
        this.entrepreneurProvider = apiProvider;
        this.configurationManager = configurationManager;
    }

    public Single<List<Entrepreneur>> getEntrepreneurs() {
        return entrepreneurProvider.getEntrepreneurs();
    }

    /**
     * The stored id is read at call time rather than on subscription, so a Single.just built here
     * keeps that value even if the id changes before subscribe.
     */
    public Single<Long> getActiveEntrepreneurId() {
        if (configurationManager.getEntrepreneurId() != ConfigurationManager.NO_ENTREPRENEUR_ID)
            return Single.just(configurationManager.getEntrepreneurId());
        else
            return entrepreneurProvider.getEntrepreneurs()
                    .map(new Function<List<Entrepreneur>, Long>() {
                        @Override
                        public Long apply(List<Entrepreneur> entrepreneurs) {
                            // An empty list makes get(0) throw IndexOutOfBoundsException, which
                            // the Single delivers as an error, and then nothing is saved.
                            return entrepreneurs.get(0).remoteId;
                        }
                    }).doOnSuccess(new Consumer<Long>() {
                        @Override
                        public void accept(Long entrepreneurId) throws Exception {
                            // Runs only on success, so the first id is stored and later calls take
                            // the Single.just branch.
                            configurationManager.setEntrepreneurId(entrepreneurId);
                        }
                    });
    }

    public Single<String> getEntrepreneurName() {
        return entrepreneurProvider.getEntrepreneurs()
                .map(new Function<List<Entrepreneur>, String>() {
                    @Override public String apply(List<Entrepreneur> entrepreneurs) throws Exception {
                        // The id is read when the list arrives; if it matches no entrepreneur, the
                        // first one's name is used, e.g. a stored 7 with ids 3 and 5 gives the
                        // name of 3.
                        long id = configurationManager.getEntrepreneurId();

                        for(Entrepreneur entrepreneur: entrepreneurs) {
                            if (id == entrepreneur.remoteId) {
                                return entrepreneur.name;
                            }
                        }

                        return entrepreneurs.get(0).name;
                    }
                });

    }

    interface ApiEntrepreneurProvider {
        Single<List<Entrepreneur>> getEntrepreneurs();
    }
}
