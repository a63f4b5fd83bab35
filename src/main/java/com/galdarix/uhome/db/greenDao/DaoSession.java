/*
 * Gathers the twenty entity DAOs of the local database into one session object over a single
 * SQLiteDatabase. The constructor takes a shared map of per-DAO configs, clones each one, gives
 * each clone an identity scope of the requested type, builds each DAO from its clone and registers
 * each DAO under its entity class. After construction the DAOs are fixed; callers reach them
 * through the getters or through the entity-class routing of the greenDAO base class. clear()
 * empties every cached entity held in those identity scopes.
 */
package com.galdarix.uhome.db.greenDao;

import android.database.sqlite.SQLiteDatabase;

import com.galdarix.uhome.db.greenBean.AlarmBean;
import com.galdarix.uhome.db.greenBean.BannerBean;
import com.galdarix.uhome.db.greenBean.CatalogBean;
import com.galdarix.uhome.db.greenBean.CatalogFoodBean;
import com.galdarix.uhome.db.greenBean.ChoiceBean;
import com.galdarix.uhome.db.greenBean.CookBookBean;
import com.galdarix.uhome.db.greenBean.CountDownBean;
import com.galdarix.uhome.db.greenBean.DiaryBean;
import com.galdarix.uhome.db.greenBean.FoodBean;
import com.galdarix.uhome.db.greenBean.FoodTypeBean;
import com.galdarix.uhome.db.greenBean.MessagBoardBean;
import com.galdarix.uhome.db.greenBean.MessageBean;
import com.galdarix.uhome.db.greenBean.MsgBoard;
import com.galdarix.uhome.db.greenBean.MyAudioBean;
import com.galdarix.uhome.db.greenBean.RecipeBean;
import com.galdarix.uhome.db.greenBean.ShicaiBean;
import com.galdarix.uhome.db.greenBean.StepBean;
import com.galdarix.uhome.db.greenBean.UserBaseBean;
import com.galdarix.uhome.db.greenBean.UserLoginBean;
import com.galdarix.uhome.db.greenBean.UserProfileBean;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    /**
     * One config per DAO, owned by this session alone; each carries that DAO's table metadata plus
     * the identity scope that clear() empties, so the DAO built from it and clear() work on the
     * same cache.
     */
    private final DaoConfig alarmBeanDaoConfig;
    private final DaoConfig myAudioBeanDaoConfig;
    private final DaoConfig countDownBeanDaoConfig;
    private final DaoConfig userProfileBeanDaoConfig;
    private final DaoConfig userBaseBeanDaoConfig;
    private final DaoConfig userLoginBeanDaoConfig;
    private final DaoConfig messagBoardBeanDaoConfig;
    private final DaoConfig choiceBeanDaoConfig;
    private final DaoConfig messageBeanDaoConfig;
    private final DaoConfig foodBeanDaoConfig;
    private final DaoConfig recipeBeanDaoConfig;
    private final DaoConfig stepBeanDaoConfig;
    private final DaoConfig shicaiBeanDaoConfig;
    private final DaoConfig cookBookBeanDaoConfig;
    private final DaoConfig foodTypeBeanDaoConfig;
    private final DaoConfig catalogBeanDaoConfig;
    private final DaoConfig catalogFoodBeanDaoConfig;
    private final DaoConfig bannerBeanDaoConfig;
    private final DaoConfig diaryBeanDaoConfig;
    private final DaoConfig msgBoardDaoConfig;

    /**
     * DAO instances created once in the constructor and handed out unchanged for the session's
     * whole life; each shares this session as its owner.
     */
    private final AlarmBeanDao alarmBeanDao;
    private final MyAudioBeanDao myAudioBeanDao;
    private final CountDownBeanDao countDownBeanDao;
    private final UserProfileBeanDao userProfileBeanDao;
    private final UserBaseBeanDao userBaseBeanDao;
    private final UserLoginBeanDao userLoginBeanDao;
    private final MessagBoardBeanDao messagBoardBeanDao;
    private final ChoiceBeanDao choiceBeanDao;
    private final MessageBeanDao messageBeanDao;
    private final FoodBeanDao foodBeanDao;
    private final RecipeBeanDao recipeBeanDao;
    private final StepBeanDao stepBeanDao;
    private final ShicaiBeanDao shicaiBeanDao;
    private final CookBookBeanDao cookBookBeanDao;
    private final FoodTypeBeanDao foodTypeBeanDao;
    private final CatalogBeanDao catalogBeanDao;
    private final CatalogFoodBeanDao catalogFoodBeanDao;
    private final BannerBeanDao bannerBeanDao;
    private final DiaryBeanDao diaryBeanDao;
    private final MsgBoardDao msgBoardDao;

    /**
     * Requires daoConfigMap to hold an entry for every one of the twenty DAO classes used below,
     * since a missing key makes get return null and the following clone call throws; type decides
     * what kind of identity scope each DAO gets.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands the database to the base session, which uses it for the generic entity operations
        // that go through the registered DAOs.
        super(db);

        // The map entry is cloned before initIdentityScope so the scope created here belongs to
        // this session's copy and the shared entry in the map is left as it was, letting several
        // sessions be built from the same map without sharing caches.
        alarmBeanDaoConfig = daoConfigMap.get(AlarmBeanDao.class).clone();
        alarmBeanDaoConfig.initIdentityScope(type);

        myAudioBeanDaoConfig = daoConfigMap.get(MyAudioBeanDao.class).clone();
        myAudioBeanDaoConfig.initIdentityScope(type);

        countDownBeanDaoConfig = daoConfigMap.get(CountDownBeanDao.class).clone();
        countDownBeanDaoConfig.initIdentityScope(type);

        userProfileBeanDaoConfig = daoConfigMap.get(UserProfileBeanDao.class).clone();
        userProfileBeanDaoConfig.initIdentityScope(type);

        userBaseBeanDaoConfig = daoConfigMap.get(UserBaseBeanDao.class).clone();
        userBaseBeanDaoConfig.initIdentityScope(type);

        userLoginBeanDaoConfig = daoConfigMap.get(UserLoginBeanDao.class).clone();
        userLoginBeanDaoConfig.initIdentityScope(type);

        messagBoardBeanDaoConfig = daoConfigMap.get(MessagBoardBeanDao.class).clone();
        messagBoardBeanDaoConfig.initIdentityScope(type);

        choiceBeanDaoConfig = daoConfigMap.get(ChoiceBeanDao.class).clone();
        choiceBeanDaoConfig.initIdentityScope(type);

        messageBeanDaoConfig = daoConfigMap.get(MessageBeanDao.class).clone();
        messageBeanDaoConfig.initIdentityScope(type);

        foodBeanDaoConfig = daoConfigMap.get(FoodBeanDao.class).clone();
        foodBeanDaoConfig.initIdentityScope(type);

        recipeBeanDaoConfig = daoConfigMap.get(RecipeBeanDao.class).clone();
        recipeBeanDaoConfig.initIdentityScope(type);

        stepBeanDaoConfig = daoConfigMap.get(StepBeanDao.class).clone();
        stepBeanDaoConfig.initIdentityScope(type);

        shicaiBeanDaoConfig = daoConfigMap.get(ShicaiBeanDao.class).clone();
        shicaiBeanDaoConfig.initIdentityScope(type);

        cookBookBeanDaoConfig = daoConfigMap.get(CookBookBeanDao.class).clone();
        cookBookBeanDaoConfig.initIdentityScope(type);

        foodTypeBeanDaoConfig = daoConfigMap.get(FoodTypeBeanDao.class).clone();
        foodTypeBeanDaoConfig.initIdentityScope(type);

        catalogBeanDaoConfig = daoConfigMap.get(CatalogBeanDao.class).clone();
        catalogBeanDaoConfig.initIdentityScope(type);

        catalogFoodBeanDaoConfig = daoConfigMap.get(CatalogFoodBeanDao.class).clone();
        catalogFoodBeanDaoConfig.initIdentityScope(type);

        bannerBeanDaoConfig = daoConfigMap.get(BannerBeanDao.class).clone();
        bannerBeanDaoConfig.initIdentityScope(type);

        diaryBeanDaoConfig = daoConfigMap.get(DiaryBeanDao.class).clone();
        diaryBeanDaoConfig.initIdentityScope(type);

        // The same clone-then-scope pair is repeated for each entity; a new entity needs its own
        // pair here, a DAO line below, a registerDao line and a line in clear().
        msgBoardDaoConfig = daoConfigMap.get(MsgBoardDao.class).clone();
        msgBoardDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope, because each DAO takes
        // its scope from the config it is given at construction; building one earlier would leave
        // it without that session cache.
        alarmBeanDao = new AlarmBeanDao(alarmBeanDaoConfig, this);
        myAudioBeanDao = new MyAudioBeanDao(myAudioBeanDaoConfig, this);
        countDownBeanDao = new CountDownBeanDao(countDownBeanDaoConfig, this);
        userProfileBeanDao = new UserProfileBeanDao(userProfileBeanDaoConfig, this);
        userBaseBeanDao = new UserBaseBeanDao(userBaseBeanDaoConfig, this);
        userLoginBeanDao = new UserLoginBeanDao(userLoginBeanDaoConfig, this);
        messagBoardBeanDao = new MessagBoardBeanDao(messagBoardBeanDaoConfig, this);
        choiceBeanDao = new ChoiceBeanDao(choiceBeanDaoConfig, this);
        messageBeanDao = new MessageBeanDao(messageBeanDaoConfig, this);
        foodBeanDao = new FoodBeanDao(foodBeanDaoConfig, this);
        recipeBeanDao = new RecipeBeanDao(recipeBeanDaoConfig, this);
        stepBeanDao = new StepBeanDao(stepBeanDaoConfig, this);
        shicaiBeanDao = new ShicaiBeanDao(shicaiBeanDaoConfig, this);
        cookBookBeanDao = new CookBookBeanDao(cookBookBeanDaoConfig, this);
        foodTypeBeanDao = new FoodTypeBeanDao(foodTypeBeanDaoConfig, this);
        catalogBeanDao = new CatalogBeanDao(catalogBeanDaoConfig, this);
        catalogFoodBeanDao = new CatalogFoodBeanDao(catalogFoodBeanDaoConfig, this);
        bannerBeanDao = new BannerBeanDao(bannerBeanDaoConfig, this);
        diaryBeanDao = new DiaryBeanDao(diaryBeanDaoConfig, this);
        msgBoardDao = new MsgBoardDao(msgBoardDaoConfig, this);

        // Registering maps each entity class to its DAO so the base session's generic calls that
        // take an entity or an entity class find the right DAO; MsgBoard and MessagBoardBean are
        // separate entity classes with separate DAOs and tables.
        registerDao(AlarmBean.class, alarmBeanDao);
        registerDao(MyAudioBean.class, myAudioBeanDao);
        registerDao(CountDownBean.class, countDownBeanDao);
        registerDao(UserProfileBean.class, userProfileBeanDao);
        registerDao(UserBaseBean.class, userBaseBeanDao);
        registerDao(UserLoginBean.class, userLoginBeanDao);
        registerDao(MessagBoardBean.class, messagBoardBeanDao);
        registerDao(ChoiceBean.class, choiceBeanDao);
        registerDao(MessageBean.class, messageBeanDao);
        registerDao(FoodBean.class, foodBeanDao);
        registerDao(RecipeBean.class, recipeBeanDao);
        registerDao(StepBean.class, stepBeanDao);
        registerDao(ShicaiBean.class, shicaiBeanDao);
        registerDao(CookBookBean.class, cookBookBeanDao);
        registerDao(FoodTypeBean.class, foodTypeBeanDao);
        registerDao(CatalogBean.class, catalogBeanDao);
        registerDao(CatalogFoodBean.class, catalogFoodBeanDao);
        registerDao(BannerBean.class, bannerBeanDao);
        registerDao(DiaryBean.class, diaryBeanDao);
        // Registration is the last step, so every DAO handed to registerDao is already fully
        // built.
        registerDao(MsgBoard.class, msgBoardDao);
    }
    
    /**
     * Empties the in-memory identity scope of every DAO, so entities loaded afterwards are read
     * fresh from the database instead of being returned from the cache; rows in the database are
     * not touched, and objects already held by callers stay as they are.
     */
    public void clear() {
        alarmBeanDaoConfig.getIdentityScope().clear();
        myAudioBeanDaoConfig.getIdentityScope().clear();
        countDownBeanDaoConfig.getIdentityScope().clear();
        userProfileBeanDaoConfig.getIdentityScope().clear();
        userBaseBeanDaoConfig.getIdentityScope().clear();
        userLoginBeanDaoConfig.getIdentityScope().clear();
        messagBoardBeanDaoConfig.getIdentityScope().clear();
        choiceBeanDaoConfig.getIdentityScope().clear();
        messageBeanDaoConfig.getIdentityScope().clear();
        foodBeanDaoConfig.getIdentityScope().clear();
        recipeBeanDaoConfig.getIdentityScope().clear();
        stepBeanDaoConfig.getIdentityScope().clear();
        shicaiBeanDaoConfig.getIdentityScope().clear();
        cookBookBeanDaoConfig.getIdentityScope().clear();
        foodTypeBeanDaoConfig.getIdentityScope().clear();
        catalogBeanDaoConfig.getIdentityScope().clear();
        catalogFoodBeanDaoConfig.getIdentityScope().clear();
        bannerBeanDaoConfig.getIdentityScope().clear();
        diaryBeanDaoConfig.getIdentityScope().clear();
        msgBoardDaoConfig.getIdentityScope().clear();
    }

    /**
     * Each getter returns the single instance built in the constructor, so repeated calls give the
     * same DAO and the same identity scope.
     */
    public AlarmBeanDao getAlarmBeanDao() {
        return alarmBeanDao;
    }

    public MyAudioBeanDao getMyAudioBeanDao() {
        return myAudioBeanDao;
    }

    public CountDownBeanDao getCountDownBeanDao() {
        return countDownBeanDao;
    }

    public UserProfileBeanDao getUserProfileBeanDao() {
        return userProfileBeanDao;
    }

    public UserBaseBeanDao getUserBaseBeanDao() {
        return userBaseBeanDao;
    }

    public UserLoginBeanDao getUserLoginBeanDao() {
        return userLoginBeanDao;
    }

    public MessagBoardBeanDao getMessagBoardBeanDao() {
        return messagBoardBeanDao;
    }

    public ChoiceBeanDao getChoiceBeanDao() {
        return choiceBeanDao;
    }

    public MessageBeanDao getMessageBeanDao() {
        return messageBeanDao;
    }

    public FoodBeanDao getFoodBeanDao() {
        return foodBeanDao;
    }

    public RecipeBeanDao getRecipeBeanDao() {
        return recipeBeanDao;
    }

    public StepBeanDao getStepBeanDao() {
        return stepBeanDao;
    }

    public ShicaiBeanDao getShicaiBeanDao() {
        return shicaiBeanDao;
    }

    public CookBookBeanDao getCookBookBeanDao() {
        return cookBookBeanDao;
    }

    public FoodTypeBeanDao getFoodTypeBeanDao() {
        return foodTypeBeanDao;
    }

    public CatalogBeanDao getCatalogBeanDao() {
        return catalogBeanDao;
    }

    public CatalogFoodBeanDao getCatalogFoodBeanDao() {
        return catalogFoodBeanDao;
    }

    public BannerBeanDao getBannerBeanDao() {
        return bannerBeanDao;
    }

    public DiaryBeanDao getDiaryBeanDao() {
        return diaryBeanDao;
    }

    /**
     * Returns the DAO registered for MsgBoard, which is distinct from the one returned by
     * getMessagBoardBeanDao.
     */
    public MsgBoardDao getMsgBoardDao() {
        return msgBoardDao;
    }

}
