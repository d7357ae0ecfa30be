package app.data;

import androidx.biometric.q_2;

import app.entity.SiteEntity;

public abstract class SiteDao extends q_2 {
    public abstract SiteEntity findByKey(final String key);
}
