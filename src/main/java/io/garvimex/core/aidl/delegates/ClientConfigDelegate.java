/*
 * Keeps client-side copies of configuration fetched over the AIDL service of a DaemonClient:
 * contract, contract settings, security key, point of interest, vendor, articles and article
 * groups. Each cache method fetches only when its cache is empty or a refresh is forced, and only
 * while the service is available. It returns false only when the remote call throws, and the
 * previous cache stays in place. cacheArticles reads the cached point of interest to split out the
 * TPE article, so cachePointOfInterest should run first.
 */
package io.garvimex.core.aidl.delegates;

import android.os.RemoteException;

import io.garvimex.core.aidl.DaemonClient;
import io.garvimex.core.aidl.parcelables.Article;
import io.garvimex.core.aidl.parcelables.ArticleGroup;
import io.garvimex.core.aidl.parcelables.CardPermission;
import io.garvimex.core.aidl.parcelables.Contract;
import io.garvimex.core.aidl.parcelables.ContractSettings;
import io.garvimex.core.aidl.parcelables.PointOfInterest;
import io.garvimex.core.aidl.parcelables.SecurityKey;
import io.garvimex.core.aidl.parcelables.Session;
import io.garvimex.core.aidl.parcelables.Vendor;
import io.garvimex.core.aidl.parcelables.card.CardLayout;
import io.garvimex.core.aidl.utils.comparators.ArticleGroupComparator;
import io.garvimex.core.aidl.utils.comparators.PaymentMethodComparator;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ClientConfigDelegate {

    /**
     * Used for the availability check, for the AIDL interface and for the session token that
     * several calls pass along.
     */
    private final DaemonClient client;

    /**
     * Starts false, and no method here sets it to true.
     */
    private boolean updateNeeded = false;

    private Contract contractCache;
    private ContractSettings contractSettingsCache;
    private SecurityKey securityKey;
    private PointOfInterest pointOfInterestCache;
    private Vendor vendorCache;
    /**
     * A LinkedHashMap, so iteration follows the order that cacheArticleGroups inserts after
     * sorting.
     */
    private final Map<UUID, ArticleGroup> articleGroupCache = new LinkedHashMap<>();
    /**
     * Keyed by article uid, and never holds the TPE article, which goes to tpeArticleCache
     * instead.
     */
    private final Map<UUID, Article> articleCache = new HashMap<>();
    private Article tpeArticleCache;

    private Session sessionCache;
    private CardLayout cardLayoutCache;
    private List<CardPermission> permissionsCache;


    public ClientConfigDelegate(DaemonClient client) {
        this.client = client;
    }

    public boolean isNeedUpdate() {
        return updateNeeded;
    }

    /**
     * Only clears the flag and performs no fetch.
     */
    public void updateIfNeeded() {
        if (isNeedUpdate()) {
            updateNeeded = false;
        }
    }

    /**
     * Also returns true when the service is unavailable, so true means no remote failure rather
     * than a filled cache. On RemoteException the earlier contract stays cached.
     */
    public boolean cacheContract(boolean force) {
        if (client.isServiceAvailable()) {

            if (contractCache == null || force) {
                try {
                    contractCache = client.getAidlService().getContract();
                } catch (RemoteException e) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean cacheContractSettings(boolean force) {
        if (client.isServiceAvailable()) {

            if (contractSettingsCache == null || force) {
                try {
                    contractSettingsCache = client.getAidlService().getContractSettings();
                } catch (RemoteException e) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Passes the client's current session token, and force refetches even when a key is already
     * held.
     */
    public boolean cacheSecurityKey(boolean force) {
        if (client.isServiceAvailable()) {

            if (securityKey == null || force) {
                try {
                    securityKey = client.getAidlService().getSecurityKey(client.getSessionToken());
                } catch (RemoteException e) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean cachePointOfInterest(boolean force) {
        if (client.isServiceAvailable()) {
            if (pointOfInterestCache == null || force) {
                try {
                    pointOfInterestCache = client.getAidlService().getPointOfInterest();
                    if (pointOfInterestCache != null) {
                        // Sorts the list returned by getPaymentMethods in place into
                        // PaymentMethodComparator order.
                        Collections.sort(pointOfInterestCache.getPaymentMethods(), new PaymentMethodComparator());
                    }
                } catch (RemoteException e) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Has no force flag, so once a vendor is cached later calls return true without refetching,
     * whatever tpeUid is passed. tpeUid must be non-null when a fetch happens, because toString is
     * called on it.
     */
    public boolean cacheVendor(UUID tpeUid) {
        if (client.isServiceAvailable()) {
            if (vendorCache == null) {
                try {
                    vendorCache = client.getAidlService().getVendor(client.getSessionToken(), tpeUid.toString());
                } catch (RemoteException e) {
                    return false;
                }
            }
        }
        return true;
    }


    public boolean cacheArticles(boolean force) {
        // Tests the flag before availability, the reverse of the contract-style methods. Because
        // the map excludes the TPE article, a result holding only that article leaves the map
        // empty, and every non-forced call fetches again.
        if (force || articleCache.isEmpty()) {
            if (client.isServiceAvailable()) {

                try {
                    List<Article> articles = client.getAidlService().getArticles(client.getSessionToken());
                    // Cleared only after getArticles returns, so a RemoteException keeps the old
                    // articles.
                    articleCache.clear();

                    final UUID tpeArticleUid;
                    // Without a cached point of interest or TPE article, tpeArticleUid stays null
                    // and no article is split out.
                    if (pointOfInterestCache != null && pointOfInterestCache.getTpeArticle() != null) {
                        tpeArticleUid = pointOfInterestCache.getTpeArticle().getUid();
                    } else {
                        tpeArticleUid = null;
                    }

                    for (Article article : articles) {
                        // Entries without a uid are skipped because they cannot be keyed.
                        if (article == null || article.getUid() == null) {
                            continue;
                        }

                        // UUID.equals(null) is false, so with no TPE uid every article goes into
                        // the map. Example: uids A, B, T with TPE uid T put A and B in
                        // articleCache and T in tpeArticleCache.
                        if (article.getUid().equals(tpeArticleUid)) {
                            tpeArticleCache = article;
                        } else {
                            articleCache.put(article.getUid(), article);
                        }
                    }
                } catch (RemoteException e) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean cacheArticleGroups(boolean force) {
        if (force || articleGroupCache.isEmpty()) {
            if (client.isServiceAvailable()) {
                try {
                    List<ArticleGroup> articleGroups = client.getAidlService().getArticleGroups(client.getSessionToken());
                    // Sorted before insertion so the map keeps comparator order; a repeated uid
                    // replaces the value but keeps its first position.
                    Collections.sort(articleGroups, new ArticleGroupComparator());
                    articleGroupCache.clear();
                    for (ArticleGroup articleGroup : articleGroups) {
                        articleGroupCache.put(articleGroup.getUid(), articleGroup);
                    }
                } catch (RemoteException e) {
                    return false;
                }
            }
        }
        return true;
    }
}
