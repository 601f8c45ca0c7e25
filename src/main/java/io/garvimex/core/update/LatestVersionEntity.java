package io.garvimex.core.update;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Body of the update server's latest-version answer, such as {"version":"23.03u1"}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LatestVersionEntity {

    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
